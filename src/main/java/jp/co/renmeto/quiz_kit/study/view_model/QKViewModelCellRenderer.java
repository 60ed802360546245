/*
 * Splits drawing into two steps: creating a row view once, and filling it on every bind for one
 * cell and position.
 */
package jp.co.renmeto.quiz_kit.study.view_model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws cells: createView makes a row, bindView fills it for one cell.
 */
public interface QKViewModelCellRenderer<T> {

    View createView(ViewGroup parent, LayoutInflater inflater);

    /**
     * The CellViewModel is passed whole, so a renderer can reach both the model and the click
     * locker.
     */
    void bindView(View view, CellViewModel<T> vm, int position);
}
