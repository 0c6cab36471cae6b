/*
 * Shared static UI state: a fast-settings flag, a wallpaper choice, and the screen's pixel height
 * and width. The two sizes are read from the display metrics once, at class initialization, so
 * they reflect the orientation at that moment.
 */
package app.settings;

import hedgehog.tech.ilauncher.app.App;

import java.util.ArrayList;

public final class ScreenMetrics {
  static {
    new ArrayList<>();
  }
  public static boolean fastSettingsOpen;
  public static int wallpaperChoice = 0;
  public static float screenHeight = App.getInstance()
          .getApplicationContext()
          .getResources()
          .getDisplayMetrics().heightPixels;
  public static float screenWidth = App.getInstance()
          .getApplicationContext()
          .getResources()
          .getDisplayMetrics().widthPixels;
}
