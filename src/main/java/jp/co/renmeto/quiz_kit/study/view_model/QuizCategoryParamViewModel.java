/*
 * Renders a quiz category parameter as a study list cell: a study object with a name, image, score
 * and score title. The abstract view model exposes its parameter as a plain StudyObject. The
 * renderer inflates a fixed layout in createView and keeps its views in a tagged holder. In
 * bindView it casts the model back to QuizCategoryParam to fill the labels, values and image.
 * Style comes from the model itself rather than from the renderer, and is skipped when absent.
 */
package jp.co.renmeto.quiz_kit.study.view_model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.renmeto.quiz_kit.R;
import jp.co.renmeto.quiz_kit.model.QuizCategoryParam;
import jp.co.renmeto.quiz_kit.model.StudyObject;
import jp.co.renmeto.quiz_kit.study.ClickLocker;
import jp.co.renmeto.quiz_kit.style.QKStyle;
import jp.co.renmeto.quiz_kit.util.U;

/**
 * Standard Study list cell view model
 */
public abstract class QuizCategoryParamViewModel extends StudyObjectViewModel {

    QuizCategoryParam param;

    public QuizCategoryParamViewModel(QuizCategoryParam param, ClickLocker clickLocker) {
        super(clickLocker);
        this.param = param;
    }

    @Override
    public QKViewModelCellRenderer<StudyObject> getCellRenderer() {
        // A new renderer per call; it carries no style, since bindView reads the style from the
        // model.
        return new QuizCategoryParamCellRenderer();
    }

    @Override
    public StudyObject getModel() {
        return param;
    }

    /**
     * Study list cell renderer
     */
    public static class QuizCategoryParamCellRenderer implements QKViewModelCellRenderer<StudyObject> {

        @Override
        public void bindView(View view, CellViewModel<StudyObject> vm, int position) {
            QuizCategoryParamViewHolder holder = (QuizCategoryParamViewHolder) view.getTag();
            // The cast needs every view model handed to this renderer to return a
            // QuizCategoryParam from getModel; any other StudyObject throws ClassCastException
            // here.
            QuizCategoryParam param = (QuizCategoryParam)vm.getModel();

            // Labels come from string resource IDs, while the score and title values arrive as
            // ready-made strings.
            holder.nameView.setText(param.getNameResID());
            holder.scoreNameView.setText(param.getScoreLabelNameResID());
            holder.scoreValueView.setText(param.getScoreValueString());
            holder.titleNameView.setText(param.getScoreTitleLabelNameResID());
            holder.titleValueView.setText(param.getScoreTitleValueString());
            holder.imageView.setImageResource(param.getImageResID());

            // Apply style
            QKStyle style = vm.getModel().getQkStyle();
            // Only the text colors and the cell background follow the style; the image stays as
            // set above.
            if (style != null) {
                holder.nameView.setTextColor(style.textColor);
                holder.scoreNameView.setTextColor(style.textColor);
                holder.scoreValueView.setTextColor(style.textColor);
                holder.titleNameView.setTextColor(style.textColor);
                holder.titleValueView.setTextColor(style.textColor);
                holder.cellView.setBackgroundResource(style.cellBackgroundResID);
            }
        }

        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater) {
            ViewGroup view = (ViewGroup) inflater.inflate(R.layout.qk_study_quiz_category_param_cell, parent, false);
            QuizCategoryParamViewHolder holder = new QuizCategoryParamViewHolder();
            holder.cellView =           view.findViewById(R.id.qk_study_object_cell);
            holder.nameView =           view.findViewById(R.id.qk_study_object_cell_name);
            // Only the name view goes through the UI helper; the score and title views keep their
            // layout defaults.
            U.UI.setupTextView(holder.nameView);
            holder.imageView =          view.findViewById(R.id.qk_study_object_cell_image);

            holder.scoreNameView =      view.findViewById(R.id.qk_study_study_quiz_category_param_score_name);
            holder.scoreValueView =     view.findViewById(R.id.qk_study_study_quiz_category_param_score_value);
            holder.titleNameView =      view.findViewById(R.id.qk_study_study_quiz_category_param_title_name);
            holder.titleValueView =     view.findViewById(R.id.qk_study_study_quiz_category_param_title_value);

            // The holder travels as the view's tag so that bindView can skip the view lookups on
            // each rebind.
            view.setTag(holder);
            return view;
        }
    }

    /**
     * Image/Text study object holder
     */
    public static class QuizCategoryParamViewHolder {
        public View cellView;
        public TextView nameView;

        public ImageView imageView;
        public TextView scoreNameView;
        public TextView scoreValueView;
        public TextView titleNameView;
        public TextView titleValueView;
    }
}
