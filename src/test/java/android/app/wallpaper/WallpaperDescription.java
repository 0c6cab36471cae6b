package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this API 36 class, which the SDK 35 android-all jar
 * lacks; without it no test can touch WallpaperManager. Nothing here is used.
 */
public final class WallpaperDescription {
}
