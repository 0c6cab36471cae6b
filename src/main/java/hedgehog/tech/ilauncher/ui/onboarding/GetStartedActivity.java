/*
 * Builds the onboarding screen by hand from its layout: a wallpaper pager, a tappable check-box
 * row and a Next button. The page the user settles on is written straight into a static setting,
 * so whatever runs after Next reads the choice from there, not from this activity. The toggle and
 * Next listeners receive the activity itself and reach the views through its public binding.
 */
package hedgehog.tech.ilauncher.ui.onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.settings.ScreenMetrics;
import app.ui.binding.CheckablePanelBinding;
import hedgehog.tech.ilauncher.R;
import ui.onboarding.NextButtonListener;
import ui.onboarding.OnBoardingPagerAdapter;
import ui.onboarding.ToggleCheckBoxListener;

/**
 * The welcome screen: three wallpapers to page through, the one shown being the choice, a check
 * box that says whether to set it, and Next.
 */
public final class GetStartedActivity extends AppCompatActivity {
    public CheckablePanelBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, then passed to setContentView. Every view
        // looked up below must exist in this layout, or the binding is built with nulls.
        View root = getLayoutInflater().inflate(R.layout.activity_get_started, null, false);
        binding = new CheckablePanelBinding((ConstraintLayout) root,
                (Button) root.findViewById(R.id.getstarted_button),
                (CheckBox) root.findViewById(R.id.getstarted_checkbox),
                (TextView) root.findViewById(R.id.getstarted_title),
                (LinearLayout) root.findViewById(R.id.getstarted_checkbox_row),
                (TextView) root.findViewById(R.id.getstarted_checkbox_text),
                (ViewPager2) root.findViewById(R.id.getstarted_viewpager));
        setContentView(root);

        binding.viewPager.setAdapter(new OnBoardingPagerAdapter());
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Stores the zero-based page index, so the first wallpaper is choice 0.
                ScreenMetrics.wallpaperChoice = position;
            }
        });
        // The whole row is the click target, not only the check box, so tapping the label toggles
        // it as well.
        root.findViewById(R.id.getstarted_checkbox_row).setOnClickListener(new ToggleCheckBoxListener(this));
        binding.actionButton.setOnClickListener(new NextButtonListener(this));
    }
}
