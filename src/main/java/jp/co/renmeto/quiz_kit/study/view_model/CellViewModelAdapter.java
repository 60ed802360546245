/*
 * Adapts CellViewModels to an AdapterView. The list is kept as given, with no copy. getView makes
 * rows with each cell's renderer, reuses a row only for the renderer that made it, and then binds
 * the cell.
 */
package jp.co.renmeto.quiz_kit.study.view_model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import jp.co.renmeto.quiz_kit.R;

/**
 * Lists cells, each drawn by its view model's renderer.
 */
public class CellViewModelAdapter extends BaseAdapter {

    private final List<? extends CellViewModel<?>> viewModels;

    public CellViewModelAdapter(List<? extends CellViewModel<?>> viewModels) {
        this.viewModels = viewModels;
    }

    @Override
    public int getCount() {
        return viewModels.size();
    }

    @Override
    public CellViewModel<?> getItem(int position) {
        return viewModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change if the list's order changes.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        // Widened to Object so that any cell's renderer can be called, since each renderer and
        // model share one T.
        CellViewModel<Object> vm = (CellViewModel<Object>) viewModels.get(position);
        QKViewModelCellRenderer<Object> renderer = vm.getCellRenderer();
        View view = convertView;
        // Some renderers fill their rows' text and image only in createView, so a row is reused
        // only by the very renderer instance that created it.
        if (view == null || view.getTag(R.id.qk_cell_renderer) != renderer) {
            view = renderer.createView(parent, LayoutInflater.from(parent.getContext()));
            view.setTag(R.id.qk_cell_renderer, renderer);
        }
        // Runs for new and reused rows alike, so every row is filled for its current cell.
        renderer.bindView(view, vm, position);
        return view;
    }
}
