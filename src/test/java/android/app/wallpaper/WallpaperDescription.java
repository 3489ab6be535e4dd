// Stands in for API 36's android.app.wallpaper.WallpaperDescription, which Robolectric 4.18's WallpaperManager shadow
// names in a method signature but the served android-all (API 35) lacks; without it WallpaperManager cannot load.
package android.app.wallpaper;

public final class WallpaperDescription {
}
