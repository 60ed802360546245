/*
 * Default renderer for study objects. The caller picks the layout, which may leave out any of the
 * known views. createView inflates that layout and collects whatever views exist into a tagged
 * holder. bindView checks each view for null and then fills in the short name, a cleared/total
 * count, a two-part progress bar and the image. Last, it applies the model's style.
 */
package jp.co.renmeto.quiz_kit.study.view_model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import jp.co.renmeto.quiz_kit.R;
import jp.co.renmeto.quiz_kit.model.StudyObject;
import jp.co.renmeto.quiz_kit.style.QKStyle;
import jp.co.renmeto.quiz_kit.util.U;

/**
 * Standard Study list cell renderer
 */
public class StudyObjectCellRenderer implements QKViewModelCellRenderer<StudyObject> {

    /**
     * Layout inflated by createView; the text-and-image subclass reads this field directly.
     */
    int layoutResId = 0;


    public StudyObjectCellRenderer(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater) {

        ViewGroup view = (ViewGroup) inflater.inflate(layoutResId, parent, false);
        StudyObjectCellViewHolder holder = new StudyObjectCellViewHolder();
        holder.cellView =           view.findViewById(R.id.qk_study_object_cell);
        holder.nameView =           view.findViewById(R.id.qk_study_object_cell_name);
        U.UI.setupTextView(holder.nameView);
        holder.statusView =         view.findViewById(R.id.qk_study_object_cell_status);
        holder.redBarView =         view.findViewById(R.id.qk_study_object_cell_bar_red);
        holder.greyBarView =        view.findViewById(R.id.qk_study_object_cell_bar_grey);
        holder.imageView =          view.findViewById(R.id.qk_study_object_cell_image);

        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View view, CellViewModel<StudyObject> vm, int position) {
        StudyObjectCellViewHolder holder = (StudyObjectCellViewHolder) view.getTag();

        // Both counts are read once and shared by the status text and the progress bar below.
        int cc = vm.getModel().getClearedQuestionsCount();
        int qc = vm.getModel().getQuestionsCount();

        if (holder.nameView != null) {
            U.UI.setText(holder.nameView, vm.getModel().getShortName());
        }

        if (holder.statusView != null) {
            // Shows cleared over total; for example, cc 3 and qc 12 give "3 / 12".
            holder.statusView.setText(String.format("%d / %d", cc, qc));
        }

        // The bar is only resized when both halves exist, so the two weights always sum to 1.
        if ((holder.redBarView != null) & (holder.greyBarView != null)) {
            // Both bars get width 0, so the weights alone split the row: cc 3 and qc 12 give 0.25,
            // a quarter red and three quarters grey; qc 0 gives an all grey row.
            final float progressRatio = qc == 0 ? 0f : (float) cc / (float) qc;
            holder.redBarView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, progressRatio));
            holder.greyBarView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f - progressRatio));
        }

        // Models without an image clear the drawable, so a reused cell never keeps an earlier
        // row's picture.
        if (holder.imageView != null && vm.getModel().hasImage()) {
            holder.imageView.setImageResource(vm.getModel().getImageResID());
        } else if (holder.imageView != null) {
            holder.imageView.setImageDrawable(null);
        }

        // Apply style
        QKStyle style = vm.getModel().getQkStyle();
        // With no style, the layout's own text color and background remain; only the name color
        // and cell background follow the style.
        if (style != null) {
            if (holder.nameView != null) {
            	holder.nameView.setTextColor(style.textColor);
            }
            if (holder.cellView != null) {
                holder.cellView.setBackgroundResource(style.cellBackgroundResID);
            }
        }
    }
}
