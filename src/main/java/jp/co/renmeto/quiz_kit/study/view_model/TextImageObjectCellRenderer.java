/*
 * Renders a study list cell whose text and image are fixed when the renderer is built, not taken
 * from the model. All work happens in createView, which inflates the inherited layout and sets the
 * name text and image once. No holder is tagged, so bindView has nothing to update and rebinds
 * leave the cell as created.
 */
package jp.co.renmeto.quiz_kit.study.view_model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.renmeto.quiz_kit.R;
import jp.co.renmeto.quiz_kit.model.StudyObject;
import jp.co.renmeto.quiz_kit.util.U;

/**
 * Study list cell renderer with a fixed text and image
 */
public class TextImageObjectCellRenderer extends StudyObjectCellRenderer implements QKViewModelCellRenderer<StudyObject> {

    private int imageResId;
    private int textResId;

    public TextImageObjectCellRenderer(int layoutResId, int textResId, int imageResId) {
        super(layoutResId);

        this.textResId = textResId;
        this.imageResId = imageResId;
    }

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater) {

        ViewGroup view = (ViewGroup) inflater.inflate(layoutResId, parent, false);
        TextView textView = view.findViewById(R.id.qk_study_object_cell_name);
        U.UI.setupTextView(textView);
        if (textView != null) {
            textView.setText(textResId);
        }
        ImageView imageView = view.findViewById(R.id.qk_study_object_cell_image);
        // A layout without an image view shows the text alone.
        if (imageView != null) {
            imageView.setImageResource(imageResId);
        }

        return view;
    }

    @Override
    public void bindView(View view, CellViewModel<StudyObject> vm, int position) {
      // Do nothing
    }
}
