package app.network;

import java.util.List;

import beltalix.top.anime.wallpaper.model.AppConfig;
import beltalix.top.anime.wallpaper.model.Category;
import beltalix.top.anime.wallpaper.model.Wallp;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/** The backend's endpoints. Lists come a page at a time; the last item of the last page has isLast set. */
public interface ApiService {
    @GET("config")
    Call<AppConfig> getConfig();

    @GET("categories")
    Call<List<Category>> getCategories();

    /** The wallpapers of the category whose url is given. */
    @GET("wallpapers")
    Call<List<Wallp>> getWallpapers(@Query("url") String url, @Query("page") int page);

    @GET("pages/wallpaper")
    Call<List<Category>> getWallpaperPage(@Query("page") int page);

    @GET("pages/tag")
    Call<List<Wallp>> getTagPage(@Query("page") int page);

    @GET("pages/collection")
    Call<List<Wallp>> getCollectionPage(@Query("page") int page);

    /** A file (image or video) by its full url, streamed rather than read into memory. */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
