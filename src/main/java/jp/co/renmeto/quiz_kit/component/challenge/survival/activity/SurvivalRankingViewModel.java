/*
 * Shows one survival-mode ranking entry as a list cell. The view model holds the ranking and an
 * optional style, and each getCellRenderer call builds a fresh renderer carrying that style. The
 * renderer's createView inflates the cell layout, looks up its text views once and stores them in
 * a holder set as the view's tag. bindView reads that tag back, so it must only be given views
 * made by createView. Binding fills in the rank number, name and points and, when a style is
 * present, recolors the text and swaps the cell background.
 */
package jp.co.renmeto.quiz_kit.component.challenge.survival.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.co.renmeto.quiz_kit.R;
import jp.co.renmeto.quiz_kit.component.challenge.survival.model.SurvivalRanking;
import jp.co.renmeto.quiz_kit.study.ClickLocker;
import jp.co.renmeto.quiz_kit.study.view_model.CellViewModel;
import jp.co.renmeto.quiz_kit.study.view_model.QKViewModelCellRenderer;
import jp.co.renmeto.quiz_kit.style.QKStyle;
import jp.co.renmeto.quiz_kit.util.U;

public class SurvivalRankingViewModel extends CellViewModel<SurvivalRanking> {

    SurvivalRanking ranking;
    QKStyle style;

    public SurvivalRankingViewModel(SurvivalRanking ranking, ClickLocker clickLocker, QKStyle style) {
        super(clickLocker);
        this.ranking = ranking;
        this.style = style;
    }

    @Override
    public QKViewModelCellRenderer<SurvivalRanking> getCellRenderer() {
        return new SurvivalRankingCellRenderer(style);
    }

    @Override
    public SurvivalRanking getModel() {
        return ranking;
    }

    /**
     * Left empty: attaching to a fragment changes nothing for this cell.
     */
    @Override
    public void onFragmentAttached(androidx.fragment.app.Fragment fragment) {

    }

    /**
     * SurvivalRankingCellRenderer
     */
    public static class SurvivalRankingCellRenderer implements QKViewModelCellRenderer<SurvivalRanking> {

        QKStyle style;

        public SurvivalRankingCellRenderer(QKStyle style) {
            super();
            this.style = style;
        }

        @Override
        public void bindView(View view, CellViewModel<SurvivalRanking> vm, int index) {

            SurvivalRankingViewHolder holder = (SurvivalRankingViewHolder) view.getTag();
            // The displayed rank comes from the list position, not the model: index 0 shows "1."
            // and index 4 shows "5.".
            SurvivalRanking ranking = vm.getModel();

            // Cell text
            holder.indexView.setText(String.format("%d.", index + 1));
            holder.titleView.setText(ranking.getName());
            holder.scoreView.setText(ranking.getPointString());

            // Apply style
            if (style != null) {
                // With no style the views keep the colors and background from the inflated layout.
                holder.indexView.setTextColor(style.textColor);
                holder.scoreView.setTextColor(style.textColor);
                holder.titleView.setTextColor(style.textColor);
                holder.cellView.setBackgroundResource(style.cellBackgroundResID);
            }
        }

        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater) {

            ViewGroup view = (ViewGroup) inflater.inflate(R.layout.qk_style_survival_ranking_study_object_cell, parent, false);

            SurvivalRankingViewHolder holder = new SurvivalRankingViewHolder();

            holder.cellView = view.findViewById(R.id.qk_study_object_cell);
            holder.indexView = view.findViewById(R.id.qk_study_object_cell_index);
            // The score and name views reuse IDs from the quiz category parameter cell, so the
            // survival ranking layout must declare those IDs.
            holder.scoreView = view.findViewById(R.id.qk_study_study_quiz_category_param_score_value);
            holder.titleView = view.findViewById(R.id.qk_study_study_quiz_category_param_title_value);

            // Each text view goes through the shared UI helper once, at creation, rather than on
            // every bind.
            U.UI.setupTextView(holder.indexView);
            U.UI.setupTextView(holder.scoreView);
            U.UI.setupTextView(holder.titleView);

            view.setTag(holder);
            return view;
        }
    }

    /**
     * SurvivalRankingViewHolder
     */
    public static class SurvivalRankingViewHolder {

        /**
         * Holder fields are filled once in createView and only read in bindView.
         */
        public View cellView;

        public TextView indexView;
        public TextView titleView;
        public TextView scoreView;
    }
}
