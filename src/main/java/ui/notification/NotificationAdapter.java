/*
 * Adapts the drawer's notification list to RecyclerView rows. The current list is held by an
 * AsyncListDiffer, which computes changes off the main thread and dispatches them to this adapter.
 * The row count and row contents are always read from the differ's current list. drawButton is
 * called while a row is being swiped. It paints the button behind the row and writes its bounds,
 * type and adapter position into a shared NotificationButton, for code that handles touches on
 * that button.
 */
package ui.notification;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.model.item.Notification;

import hedgehog.tech.ilauncher.R;

/**
 * The drawer's rows: the list lives in the differ. Behind a swiped row it draws the open button
 * (right swipe) or the clear button (left swipe) and records where it stands.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    /**
     * Any other type value passed to drawButton draws the clear button.
     */
    public static final int BUTTON_OPEN = 8;

    /**
     * Until a list is submitted, the current list is empty, so the count is 0.
     */
    public final AsyncListDiffer<Notification> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<Notification>() {
        @Override
        public boolean areItemsTheSame(Notification oldItem, Notification newItem) {
            // Rows keep their identity by id; when ids match but equals differs, the row is
            // rebound in place and not moved.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(Notification oldItem, Notification newItem) {
            return oldItem.equals(newItem);
        }
    });
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_notification_item, parent, false);
        return new NotificationViewHolder(row);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        // The position must index the differ's current list, which is the list the row count was
        // taken from.
        Notification notification = differ.getCurrentList().get(position);
        holder.icon.setImageDrawable(notification.icon);
        holder.title.setText(notification.title);
        holder.action.setText(notification.action);
        holder.mainInfo.setText(notification.mainInfo);
        // A fresh listener is made on each bind, holding that row's notification, so a reused view
        // never clicks through to an older item.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, notification));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /**
     * The open button takes the 35% of the row that a right swipe uncovers on its left; the clear
     * button is drawn in the part that a left swipe uncovers on the right, and its bounds are the
     * whole row.
     */
    public void drawButton(NotificationViewHolder holder, Canvas canvas, int type, NotificationButton button) {
        View row = holder.itemView;
        RectF bounds = new RectF(row.getLeft(), row.getTop(), row.getRight(), row.getBottom());
        RectF shown = new RectF(bounds);
        // Example with a row from 0 to 1000 px: the open button covers 0 to 350. For clear,
        // shown.left is 1000 / 1.4, about 714, so red fills 714 to 1000, while bounds stays the
        // full row.
        if (type == BUTTON_OPEN) {
            bounds.right = bounds.left + bounds.width() * 0.35f;
            shown = bounds;
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        } else {
            shown.left = bounds.width() / 1.4f;
            paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        }
        canvas.drawRect(shown, paint);
        paint.setColor(Color.WHITE);
        // The text is a quarter of the row height. The baseline is pushed down by a third of that
        // size so the glyphs sit near the middle: for a 120 px row, 30 px text is drawn 10 px
        // below centerY.
        paint.setTextSize(row.getHeight() / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(type == BUTTON_OPEN ? "Open" : "Clear", shown.centerX(), shown.centerY() + paint.getTextSize() / 3, paint);
        button.bounds = bounds;
        button.type = type;
        // This can be RecyclerView.NO_POSITION (-1) if the row is no longer bound to the adapter.
        button.position = holder.getAdapterPosition();
    }

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView action;
        public final TextView mainInfo;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.notification_item_icon);
            title = itemView.findViewById(R.id.notification_item_title);
            action = itemView.findViewById(R.id.notification_item_action);
            mainInfo = itemView.findViewById(R.id.notification_item_text);
        }
    }
}
