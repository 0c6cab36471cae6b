/*
 * Callback that receives the adapter position of a tapped row.
 */
package ui.notification;

public interface ItemClickListener {
    void onItemClick(int position);
}
