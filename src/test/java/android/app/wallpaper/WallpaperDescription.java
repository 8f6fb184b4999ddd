// Host fix for the tests, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this
// class of API 36, which the SDK 35 android-all jar lacks, so WallpaperManager fails to load
// without it. Only its name is needed.
package android.app.wallpaper;

/**
 * The class is kept under src/test, so it exists only on the test classpath.
 */
public final class WallpaperDescription {
}
