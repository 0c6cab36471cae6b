/*
 * Base adapter that enables stable ids and takes each item's id from the subclass's getItemIdAt,
 * both for getItemId and while binding. selectedItemId and draggedItemId start at -1, and
 * DragItemDecoration reads the latter.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public abstract class StableIdAdapter<T, VH extends StableIdAdapter.StableViewHolder> extends RecyclerView.Adapter {
    public long selectedItemId = -1L;
    public long draggedItemId = -1L;

    /**
     * Must keep an item's id the same across data changes, since stable ids are on.
     */
    public abstract long getItemIdAt(int i);

    /**
     * Runs before the adapter can be attached, so the stable-ids setting changes while no observer
     * is registered, as setHasStableIds requires.
     */
    public StableIdAdapter() {
        setHasStableIds(true);
    }

    public abstract static class StableViewHolder extends RecyclerView.ViewHolder {
        protected StableViewHolder() {
            super(null);
        }
    }

    @Override
    public final long getItemId(int i) {
        return getItemIdAt(i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        StableViewHolder viewholder = (StableViewHolder) holder;
        // With selectedItemId 7, the item with id 7 binds invisible but keeps its space, and the
        // others bind visible.
        long id = getItemIdAt(i);
        Objects.requireNonNull(viewholder);
        // the selected item's view is hidden
        viewholder.itemView.setVisibility(this.selectedItemId == id ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Objects.requireNonNull((StableViewHolder) holder);
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
