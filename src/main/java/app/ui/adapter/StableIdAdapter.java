package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/**
 * Base adapter whose RecyclerView item ids come from getItemIdAt.
 */
public abstract class StableIdAdapter<T, VH extends StableIdAdapter.StableViewHolder> extends RecyclerView.e_2 {
    /**
     * -1 means no item is selected or dragged.
     */
    public long selectedItemId = -1L;
    public long draggedItemId = -1L;

    public abstract long getItemIdAt(int i);

    /**
     * Runs before the adapter can be attached, so the stable-ids setting changes while no observer
     * is registered, as the message requires.
     */
    public StableIdAdapter() {
        if (a_4.a()) {
            throw new IllegalStateException( "Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        } else {
            this.b_4 = true;
        }
    }

    public abstract static class StableViewHolder extends RecyclerView.b0 {
        protected StableViewHolder() {
            super(null);
        }
    }

    @Override
    public final long b(int i) {
        return getItemIdAt(i);
    }

    @Override
    public void d(RecyclerView.b0 b0Var, int i) {
        StableViewHolder viewholder = (StableViewHolder) b0Var;
        // Holders are recycled, so visibility is set both ways each time: hidden for the selected
        // id, shown for every other.
        long id = getItemIdAt(i);
        Objects.requireNonNull(viewholder);
        // the selected item's view is hidden (4 = INVISIBLE, 0 = VISIBLE)
        viewholder.b_4.setVisibility(this.selectedItemId == id ? 4 : 0);
    }

    @Override
    public void f(RecyclerView.b0 b0Var) {
        Objects.requireNonNull((StableViewHolder) b0Var);
    }

    @Override
    public int a() {
        return 0;
    }
}
