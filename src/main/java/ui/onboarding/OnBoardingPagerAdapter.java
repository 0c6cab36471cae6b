/*
 * Pager adapter that shows three fixed workspace backgrounds, one per page. onCreateViewHolder
 * inflates the item layout and builds a holder that finds its own image view. onBindViewHolder
 * sets the drawable at the page's index on that image.
 */
package ui.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import hedgehog.tech.ilauncher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OnBoardingPagerAdapter extends RecyclerView.Adapter {
    public final List<Integer> backgroundIds;

    public OnBoardingPagerAdapter() {
        Integer[] backgrounds = new Integer[]{R.drawable.bg_workspace_0, R.drawable.bg_workspace_1, R.drawable.bg_workspace_2};
        Intrinsics.checkNotNullParameter(backgrounds, "elements");
        // The list is a mutable copy of the array, and both the item count and binding follow this
        // list.
        this.backgroundIds = new ArrayList<Integer>(Arrays.asList(backgrounds));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // RecyclerView passes positions from 0 to getItemCount() minus 1, so the position indexes
        // the list directly.
        int backgroundId = this.backgroundIds.get(position);
        holder.bg.setImageResource(backgroundId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_vp_getstarted_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemLayout, "inflater");
        // Mask 2 with a null image tells the holder to find the image view in the inflated layout
        // itself.
        return new ImageViewHolder(itemLayout, (ImageView) null, 2);
    }

    @Override
    public int getItemCount() {
        return this.backgroundIds.size();
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView bg;

        public ImageViewHolder(View itemView, ImageView bg, int mask) {
            super(itemView);
            ImageView image;
            // Bit 2 of mask: look the image view up in the item view
            if ((mask & 2) != 0) {
                View imageView = this.itemView.findViewById(R.id.getstarted_item_image);
                // This throws if the inflated layout has no view with the image id.
                Intrinsics.checkNotNullExpressionValue(imageView, "class OnBoardingViewHolder(\n        itemView: View,\n        var bg: ImageView = itemView.findViewById(R.id.getstarted_item_image)\n    ) : RecyclerView.ViewHolder(itemView){\n\n            fun setData(image: Int){\n                bg.setImageResource(image)\n            }\n    }");
                image = (ImageView) imageView;
            } else {
                image = null;
            }

            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(image, "bg");
            this.bg = image;
        }
    }
}
