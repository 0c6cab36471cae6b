/*
 * Turns one page's list of grid items into grid cells, each showing an item's icon and app name.
 */
package app.home.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.item.GridItemModel;

import hedgehog.tech.ilauncher.R;

import java.util.List;

public final class AppGridAdapter extends ArrayAdapter<GridItemModel> {
    public AppGridAdapter(Context context, int resource, List<GridItemModel> objects) {
        super(context, resource, objects);
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a fresh cell, which the ViewHolder lint
        // suppression acknowledges; attachToRoot is false because the grid attaches the returned
        // view itself.
        View listItemView = LayoutInflater.from(getContext()).inflate(
                R.layout.view_home_grid_item,
                parent,
                false
        );

        GridItemModel item = getItem(position);

        // A null item leaves the cell as inflated, with no icon or name set; the checks below
        // likewise skip either view if the layout lacks its id.
        if (item != null) {
            LinearLayout linearLayout = (LinearLayout) listItemView.findViewById(R.id.home_grid_item_layout);

            ImageView icon = (ImageView) listItemView.findViewById(R.id.home_grid_item_logo);
            if (icon != null) {
                icon.setImageDrawable(item.icon);
            }

            TextView name = (TextView) listItemView.findViewById(R.id.home_grid_item_name);
            if (name != null) {
                name.setText(item.appName);
            }
        }

        return listItemView;
    }
}
