/*
 * Has no logic, only public fields, which are null until a renderer assigns them, so code that
 * binds a row must check for null views.
 */
package jp.co.renmeto.quiz_kit.study.view_model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Study object row views, looked up once in createView; a view the layout lacks is null.
 */
public class StudyObjectCellViewHolder {
    public View cellView;
    public TextView nameView;
    public TextView statusView;
    public View redBarView;
    public View greyBarView;
    public ImageView imageView;
}
