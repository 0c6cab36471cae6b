/*
 * Builds the home screen's pages: each position gets a GridView filled from the matching sub-list,
 * a tap on a cell launches that app, and touches on the grid go through a gesture detector. A
 * downward fling that ends in the top-right quarter of the screen opens FastSettingsActivity once,
 * guarded by the shared flag in ScreenMetrics. Every instantiateItem replaces the detector field,
 * and GridTouchListener reads that field on each touch, so all pages use the most recently created
 * detector.
 */
package app.home.ui;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.model.item.GridItemModel;
import app.settings.ScreenMetrics;

import androidx.core.view.GestureDetectorCompat;

import hedgehog.tech.ilauncher.R;
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity;

import java.util.List;
import java.util.Objects;

/**
 * One GridView per page. getCount returns pageCount, so gridAppList needs at least pageCount
 * entries or instantiateItem throws.
 */
public final class GridPagerAdapter extends PagerAdapter {
    /**
     * Shared by all pages and overwritten for each new page; instantiateItem sets it before
     * attaching the touch listener that reads it.
     */
    public GestureDetectorCompat detector;
    public Context context;
    /**
     * Returned as-is by getCount, so it decides how many pages the pager asks for.
     */
    public int pageCount;
    public List<List<GridItemModel>> gridAppList;

    public GridPagerAdapter(Context context, int pageCount, List<List<GridItemModel>> gridAppList) {
        super();
        this.context = context;
        this.pageCount = pageCount;
        this.gridAppList = gridAppList;
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.d("my", "onFling: " + velocityY);
            Log.d("my", "onFling: " + velocityX);

            try {
                // The thresholds are half the screen size from ScreenMetrics; on a 1080 by 2340
                // screen the split is at x 540 and y 1170.
                float screenHeight = ScreenMetrics.screenHeight / 2.0F;
                float screenWidth = ScreenMetrics.screenWidth / 2.0F;

                Float distance = null;
                // xSide is 1 for the right half and -1 for the left, and ySide is -1 for the top
                // half; both are null when e2 is null, so no branch below matches.
                Integer xSide = e2 == null ? null : Float.compare(e2.getX(), screenWidth);
                Integer ySide = e2 == null ? null : Float.compare(e2.getY(), screenHeight);

                // Positive velocityY means the finger moved down the screen, since Android's y
                // axis grows downward.
                if (velocityY > 0.0F) {
                    // swipe top right
                    if (xSide != null && xSide.intValue() == 1 && ySide != null && ySide.intValue() == -1) {
                        Log.d("my", "onScroll top right");

                        // Only the first qualifying fling starts the activity; FastSettingsActivity
                        // clears the flag when it closes.
                        boolean fastSettingsOpen = ScreenMetrics.fastSettingsOpen;

                        // settings
                        if (!fastSettingsOpen) {
                            // The flag is raised before the start so that a fling arriving before
                            // the activity closes is ignored.
                            ScreenMetrics.fastSettingsOpen = true;

                            if (context != null) {
                                Intent settingsIntent = new Intent(context, FastSettingsActivity.class);
                                context.startActivity(settingsIntent);
                            }
                        }

                        if (e2 != null) {
                            float localY = e2.getY();
                            if (e1 != null) {
                                distance = e1.getY();
                            }
                            distance = localY - distance;
                        }
                        distance.floatValue();
                    }
                    // swipe on the left half
                    if (xSide != null && xSide.intValue() == -1 && ySide != null) {
                        ySide.intValue();
                    }
                }
            } catch (Exception e) {
            }

            // SimpleOnGestureListener returns false here, so the fling is not reported as
            // consumed.
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    /**
     * Launches the app behind a tapped cell, using the cell's pName as the package and
     * initActivity as the class to start.
     */
    public static final class AppClickListener implements AdapterView.OnItemClickListener {
        public Context context;
        public List<GridItemModel> appList;

        public AppClickListener(Context context, List<GridItemModel> appList) {
            this.context = context;
            this.appList = appList;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // MAIN with LAUNCHER mirrors a home-screen launch; the explicit component set below
            // means no intent-filter resolution is needed.
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

            // NEW_TASK lets the app start in its own task, and the start works even when context
            // is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // position indexes the same page sub-list that was given to the grid adapter, so it
            // matches the tapped cell.
            intent.setComponent(new ComponentName(appList.get(position).pName, appList.get(position).initActivity));

            if (context != null) {
                context.startActivity(intent);
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent; ViewPager.addView below attaches it with the pager's default
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_home_grid_item_in_vp, null);
        // Resource 0 goes unused, as AppGridAdapter inflates its own cell layout.
        AppGridAdapter appGridAdapter = new AppGridAdapter(context, 0, gridAppList.get(position));

        ((GridView) view.findViewById(R.id.home_grid_view)).setAdapter(appGridAdapter);

        ((GridView) view.findViewById(R.id.home_grid_view)).setOnItemClickListener(new AppClickListener(context, gridAppList.get(position)));

        detector = new GestureDetectorCompat(context, new GestureListener());

        //swipe view
        ((GridView) view.findViewById(R.id.home_grid_view)).setOnTouchListener(new GridTouchListener(this));

        ((ViewPager) container).addView(view);

        // The returned view serves as the page key, and isViewFromObject matches it
        // against views by equality.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        // obj is the view that instantiateItem returned for this position.
        container.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return Objects.equals(view, obj);
    }
}
