package beltalix.top.anime.wallpaper.api;

import beltalix.top.anime.wallpaper.model.Anime;
import beltalix.top.anime.wallpaper.model.Image;
import beltalix.top.anime.wallpaper.model.ObjectType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/** The other version's endpoints: the anime list, the images of one anime, and image files. */
public interface ApiService {
    @GET("anime")
    Call<ObjectType<Anime>> getAnime();

    /** The images of the anime named by category (its name, case ignored). */
    @GET("anime/images")
    Call<ObjectType<Image>> getImages(@Query("category") String category);

    @Streaming
    @GET
    Call<ResponseBody> downloadImage(@Url String url);
}
