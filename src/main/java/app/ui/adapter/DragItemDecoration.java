/*
 * Decoration for a DragItemRecyclerView whose two draw passes, under the items in onDraw and over
 * them in onDrawOver, both call drawDragIndicator with a null drawable; that method reads the
 * dragged item id from the view's StableIdAdapter.
 */
package app.ui.adapter;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import hedgehog.tech.ilauncher.customview.appsboard.DragItemRecyclerView;

import java.util.Objects;

public class DragItemDecoration extends RecyclerView.ItemDecoration {
  public final DragItemRecyclerView recyclerView;

  public DragItemDecoration(DragItemRecyclerView dragRecyclerView) {
    this.recyclerView = dragRecyclerView;
  }


  public final void drawDragIndicator(
          Canvas canvas,
          RecyclerView recyclerView,
          Drawable drawable
  ) {
    StableIdAdapter adapter = this.recyclerView.dragAdapter;
    if (adapter != null) {
      long draggedId = adapter.draggedItemId;
      // Three-way comparison against -1, the adapter's initial id: an id of 5 gives 1, -1 gives 0,
      // and -3 gives -1.
      int comparison = draggedId < -1L ? -1 : draggedId == -1L ? 0 : 1;
    }
  }

  @Override
  public void onDraw(
          Canvas canvas,
          RecyclerView recyclerView,
          RecyclerView.State state
  ) {

    DragItemRecyclerView dragRecyclerView = this.recyclerView;
    int dragState = DragItemRecyclerView.dragState;
    // Throws when the decoration was built with a null view.
    Objects.requireNonNull(dragRecyclerView);
    drawDragIndicator(canvas, recyclerView, null);
  }

  @Override
  public void onDrawOver(
          Canvas canvas,
          RecyclerView recyclerView,
          RecyclerView.State state
  ) {

    DragItemRecyclerView dragRecyclerView = this.recyclerView;
    int dragState = DragItemRecyclerView.dragState;
    Objects.requireNonNull(dragRecyclerView);
    drawDragIndicator(canvas, recyclerView, null);
  }
}
