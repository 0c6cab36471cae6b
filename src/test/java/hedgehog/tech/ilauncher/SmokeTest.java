package hedgehog.tech.ilauncher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hedgehog.tech.ilauncher.ui.main.MainActivity;
import hedgehog.tech.ilauncher.ui.onboarding.GetStartedActivity;
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity;
import hedgehog.tech.ilauncher.ui.onboarding.onboarding.OnBoardingActivity;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void main() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
        assertNotNull(a.binding);
    }
    @Test
    public void others() throws Exception {
        Robolectric.buildActivity(GetStartedActivity.class).setup().get();
        Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        Robolectric.buildActivity(FastSettingsActivity.class).setup().get();
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
    }
}
