/*
 * Base for a list cell: pairs a model with its renderer and holds the ClickLocker passed in from
 * the list.
 */
package jp.co.renmeto.quiz_kit.study.view_model;

import androidx.fragment.app.Fragment;

import jp.co.renmeto.quiz_kit.study.ClickLocker;

/**
 * A list cell: its model and the renderer that draws it.
 */
public abstract class CellViewModel<T> {

    /**
     * Shared by the cells of a list, so that one tap at a time opens a screen.
     */
    protected final ClickLocker clickLocker;

    /**
     * Pass the same locker to every cell of a list.
     */
    public CellViewModel(ClickLocker clickLocker) {
        this.clickLocker = clickLocker;
    }

    public abstract QKViewModelCellRenderer<T> getCellRenderer();

    public abstract T getModel();

    public abstract void onFragmentAttached(Fragment fragment);
}
