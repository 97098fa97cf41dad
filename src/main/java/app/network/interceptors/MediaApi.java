package app.network.interceptors;

import app.watchlist.WatchlistResponse;

import com.quareto.data.model.auth.Login;
import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.data.model.settings.Settings;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import me.ReviewResponse;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.suggestions.Suggest;
import retrofit2.http.Path;

/**
 * The app's backend API (Retrofit), relative to AppConstants.ENDPOINT. Requests that need the
 * signed-in user carry "Authorization: Bearer token" (AuthInterceptor). Errors come back as an
 * HTTP error whose body is {"message": "..."}.
 */
public interface MediaApi {

    /** The app's settings, read at start. */
    @GET("api/settings")
    Observable<Settings> getSettings();

    /** Checks the access code that the login screen asks for; status "match" when it is valid. */
    @FormUrlEncoded
    @POST("api/code/check")
    Observable<WatchlistResponse> checkAccessCode(@Field("code") String code);

    /** Signs in with email and password; a wrong pair is refused with 401. */
    @FormUrlEncoded
    @POST("api/login")
    Observable<Login> login(@Field("email") String email, @Field("password") String password);

    /** Signs in the user whose phone number Firebase verified, given the Firebase ID token. */
    @FormUrlEncoded
    @POST("api/login/phone")
    Observable<Login> phoneLogin(@Field("id_token") String idToken);

    /** Creates a user (not premium) and signs them in. */
    @FormUrlEncoded
    @POST("api/register")
    Observable<Login> register(@Field("name") String name, @Field("password") String password, @Field("email") String email);

    /** The signed-in user's info. */
    @GET("api/user")
    Observable<UserAuthInfo> getUserProfile();

    /** The signed-in user with the devices registered to the account (UserAuthInfo.getDevices()). */
    @GET("api/user/devices")
    Observable<UserAuthInfo> getDevices();

    /** Registers this device (serial number, model, name) to the signed-in account. */
    @FormUrlEncoded
    @POST("api/user/devices")
    Observable<UserAuthInfo> addDevice(@Field("serial_number") String serialNumber, @Field("model") String model, @Field("name") String name);

    /** Ends the signed-in session: its token stops working. */
    @POST("api/logout")
    Observable<UserAuthInfo> logout();

    /** A home row's full list (see all), by its key: "popularseries", "latestmovies", ... */
    @GET("api/media/seeall/{key}")
    Observable<java.util.List<Media>> getSeeAll(@Path("key") String key);

    /** Sends a password reset code to the user's email. */
    @FormUrlEncoded
    @POST("api/password/email")
    Observable<UserAuthInfo> sendResetCode(@Field("email") String email);

    /** Sets a new password with the code that was sent. */
    @FormUrlEncoded
    @POST("api/password/reset")
    Call<UserAuthInfo> forgot(@Field("password") String password, @Field("password_confirmation") String repeatPassword,
                              @Field("code") String code, @Field("email") String email);

    /** Replaces the signed-in user's picture with the uploaded image (multipart part "avatar"). */
    @retrofit2.http.Multipart
    @POST("api/user/avatar")
    Call<UserAuthInfo> updateAvatar(@retrofit2.http.Part okhttp3.MultipartBody.Part avatar);

    /**
     * Records a captured PayPal payment for a plan; the server answers with the user, premium only
     * if the server accepts the payment.
     */
    @FormUrlEncoded
    @POST("api/subscriptions/paypal")
    Call<UserAuthInfo> paypalPayment(@Field("pack_id") String packId, @Field("payment_status") String status,
                                     @Field("pack_name") String packName, @Field("pack_price") String packPrice);

    /**
     * Records a Stripe payment of a plan (the payment method id, or the confirmed payment intent);
     * the server answers with the user, premium only if the server accepts the payment.
     */
    @FormUrlEncoded
    @POST("api/subscriptions/stripe")
    Call<UserAuthInfo> stripePayment(@Field("stripe_token") String stripeToken, @Field("pack_id") String packId,
                                     @Field("pack_price") String packPrice, @Field("pack_name") String packName,
                                     @Field("pack_code") String packCode);

    /** Rates a title of the given type ("movie", "serie", "anime"); the rating is out of 10. */
    @FormUrlEncoded
    @POST("api/{type}/rating")
    Observable<ReviewResponse> addRating(@Field("id") String id, @Field("rating") double rating, @Path("type") String type);

    /** The subscription plans: {"plans": [...]}. */
    @GET("api/plans")
    Observable<ke.CommentListResponse> getPlans();

    /** Sends a title suggestion under a sender name. */
    @FormUrlEncoded
    @POST("api/suggest")
    Observable<Suggest> sendSuggestion(@Field("name") String name, @Field("message") String message);

    /** One series with its details, seasons and episodes. */
    @GET("api/series/{id}")
    Observable<Media> getSerieDetails(@Path("id") String id);

    /** The signed-in account as one of its profiles: the user's info with "profile". */
    @GET("api/profiles/{id}/user")
    Observable<com.quareto.data.model.auth.UserAuthInfo> fetchUserList(@Path("id") String profileId);

    /** The comments on a series: {"comments": [...]}. */
    @GET("api/series/{id}/comments")
    Observable<ke.CommentListResponse> getSerieComments(@Path("id") int id);

    /** Posts the signed-in user's comment on a series: {"status", "comment"}. */
    @FormUrlEncoded
    @POST("api/series/{id}/comments")
    Observable<app.api.CommentApi.CommentResponse> addSerieComment(@Path("id") String id, @Field("comments_message") String message);

    /** Deletes one of the signed-in user's comments: {"status"}. */
    @POST("api/comments/{id}/delete")
    Observable<app.api.CommentApi.CommentResponse> deleteComment(@Path("id") int id);

    /** The resume record of a title (its position and duration, the device that saved it). */
    @GET("api/resume/show/{id}")
    Observable<com.quareto.data.model.media.Resume> getResumeHistory(@Path("id") String id, @retrofit2.http.Query("code") String key);

    /** The titles related to an anime (same genres): {"media": [...]}. */
    @GET("api/animes/{id}/related")
    Observable<ke.CommentListResponse> getRelatedAnimes(@Path("id") String id);

    /** One anime with its details. */
    @GET("api/animes/{id}")
    Observable<Media> getAnime(@Path("id") String id);

    /** The episodes of one anime season, by the season's id. */
    @GET("api/animes/season/{id}/episodes")
    Observable<java.util.List<app.streams.StreamSource>> getAnimeSeasonEpisodes(@Path("id") String seasonId);

    /** An episode of a series or an anime with its links: {"episodes": [the episode]}. */
    @GET("api/episodes/{id}/show")
    Observable<ke.CommentListResponse> getEpisodeStream(@Path("id") String id);

    /** Changes the signed-in user's name and email. */
    @FormUrlEncoded
    @POST("api/user/update")
    Call<UserAuthInfo> updateProfile(@Field("name") String name, @Field("email") String email);

    /** Changes the signed-in user's name, email and password (sent as its BCrypt hash). */
    @FormUrlEncoded
    @POST("api/user/update")
    Call<UserAuthInfo> updateProfileWithPassword(@Field("name") String name, @Field("email") String email,
                                                 @Field("password_hash") String passwordHash);

    /**
     * One movie with its details and videos (also the title a featured slider item or a
     * continue-watching row stands for); key is the settings' API key.
     */
    @GET("api/movies/{id}")
    Observable<Media> getMediaStream(@Path("id") String id, @retrofit2.http.Query("key") String key);

    /** One live TV channel with its details and servers (a notification's or a featured item's); key is the settings' API key. */
    @GET("api/livetv/show/{id}")
    Observable<Media> getStream(@Path("id") String id, @retrofit2.http.Query("key") String key);

    /** The titles of one genre (0: every genre), in sort order (0 as listed, 1 latest, 2 rating, 3 year, 4 views). */
    @GET("api/genres/{id}/media/{sort}")
    Observable<java.util.List<Media>> getGenreMedia(@Path("id") int genreId, @Path("sort") int sort);

    /** The titles of a genre by its name, as the home screen's genre sections name them. */
    @GET("api/genres/{name}/media/{sort}")
    Observable<java.util.List<Media>> getGenreMedia(@Path("name") String genre, @Path("sort") int sort);

    /**
     * One page of a paged list of titles (a Laravel page: "data", "current_page", "last_page"...):
     * category names the list ("genre-<id>-<sort>", "network-<id>", "caster-<id>", "search-<query>",
     * or a home row's see-all key).
     */
    @GET("api/media/paginate/{category}")
    retrofit2.Call<app.data.response.MediaPageResponse> categoryPage(@Path("category") String category,
            @retrofit2.http.Query("key") String key, @retrofit2.http.Query("page") int page);

    /** categoryPage as the paged sources enqueue it. */
    default http.RequestCall<app.data.response.MediaPageResponse> getCategoryPage(String category, String key, int page) {
        return new http.RequestCall<>(categoryPage(category, key, page));
    }

    /** The home screen's rows: featured titles, latest titles of each kind, genres, networks, ... */
    @GET("api/home")
    Observable<ke.CommentListResponse> getHome();

    /** The collections of titles, for the home screen's collections row. */
    @GET("api/collections")
    Observable<java.util.List<com.quareto.data.model.collections.MediaCollection>> getCollections();

    /** The signed-in user's watchlist (My List), titles of every kind. */
    @GET("api/watchlist")
    Observable<java.util.List<Media>> getWatchlist();

    /** The titles of one network (movies and series). */
    @GET("api/networks/{id}/media")
    Observable<java.util.List<Media>> getNetworkMedia(@Path("id") String networkId);

    /** The movies related to a movie: {"media": [...]}. */
    @GET("api/movies/{id}/related")
    Observable<ke.CommentListResponse> getRelatedMovies(@Path("id") int id, @retrofit2.http.Query("key") String key);

    /** The comments on a movie: {"comments": [...]}. */
    @GET("api/movies/{id}/comments")
    Observable<ke.CommentListResponse> getMovieComments(@Path("id") int id, @retrofit2.http.Query("key") String key);

    /** The comments on an anime: {"comments": [...]}. */
    @GET("api/animes/{id}/comments")
    Observable<ke.CommentListResponse> getAnimeComments(@Path("id") int id);

    /** Posts the signed-in user's comment on an anime: {"status", "comment"}. */
    @FormUrlEncoded
    @POST("api/animes/{id}/comments")
    Observable<app.api.CommentApi.CommentResponse> addAnimeComment(@Path("id") String id, @Field("comments_message") String message);

    /** Posts the signed-in user's comment on a movie: {"status", "comment"}. */
    @FormUrlEncoded
    @POST("api/movies/{id}/comments")
    Observable<app.api.CommentApi.CommentResponse> addMovieComment(@Path("id") String id, @Field("comments_message") String message);

    /** A title's details from the IMDB source, by its IMDB id. */
    @GET("api/imdb/{id}")
    Observable<app.imdb.ImdbDetail> getImdbDetails(@Path("id") int imdbId, @retrofit2.http.Query("api_key") String apiKey);

    /** Whether the signed-in user has the title among the online favourites: {"status": 0|1}. */
    @GET("api/favorites/{id}")
    Observable<app.favorites.FavoriteStatus> getFavoriteStatus(@Path("id") String id);

    /** Reports a problem with a title (its name and the user's message). */
    @FormUrlEncoded
    @POST("api/report")
    Observable<Suggest> sendReport(@Field("name") String name, @Field("message") String message);

    /** Reports a problem with a title as the signed-in user (the user's id, the title's name, the message). */
    @FormUrlEncoded
    @POST("api/report")
    Observable<com.quareto.data.model.report.Report> sendReport(@Field("user_id") String userId, @Field("name") String name, @Field("message") String message);

    /** The catalogue's networks: {"networks": [...]} (the key is the app's API key). */
    @GET("api/networks")
    Observable<com.quareto.data.model.genres.GenresByID> getNetworks(@retrofit2.http.Query("key") String key);

    /** The casters (the home screen's popular casters, all of them). */
    @GET("api/casters")
    Observable<java.util.List<com.quareto.data.model.credits.Cast>> getCasters();

    /** The languages of the catalogue's titles. */
    @GET("api/languages")
    Observable<java.util.List<com.quareto.data.model.languages.Languages>> getLanguages();

    /** The titles that the search screen lists under its field: {"media": [...]}. */
    @GET("api/search/suggested")
    Observable<ke.CommentListResponse> getSearchList();

    /** The titles whose name holds the query: {"media": [...]}. */
    @GET("api/search/{query}")
    Observable<ke.CommentListResponse> search(@Path("query") String query, @retrofit2.http.Query("key") String key);

    /** A new token for the signed-in session in place of the one sent (which stops working). */
    @POST("api/refresh")
    Observable<Login> refreshToken();

    /** The catalogue's genres: {"genres": [...]}. */
    @GET("api/genres")
    Observable<com.quareto.data.model.genres.GenresByID> getGenres();

    /** The live TV channels related to a channel (same genres): {"media": [...]}; key is the session's token. */
    @GET("api/livetv/{id}/related")
    Observable<ke.CommentListResponse> getComments(@Path("id") int id, @retrofit2.http.Query("key") String key);

    /** Reports a problem with a channel (its name and the user's message); token is the session's token. */
    @FormUrlEncoded
    @POST("api/report")
    Observable<com.quareto.data.model.report.Report> report(@retrofit2.http.Query("token") String token, @Field("name") String name, @Field("message") String message);

    /** Whether the signed-in user has the title among the online favourites: {"status": 0|1}. */
    @GET("api/favorites/{id}")
    Observable<watchlist.WatchlistResponse> isMovieFavorite(@Path("id") String id);

    /** Adds the title to the signed-in user's online favourites: {"status": 1, "message"}. */
    @POST("api/favorites/{id}/add")
    Observable<watchlist.WatchlistResponse> addFavorite(@Path("id") String id);

    /** Takes the title out of the signed-in user's online favourites: {"status": 0, "message"}. */
    @POST("api/favorites/{id}/remove")
    Observable<watchlist.WatchlistResponse> removeFavorite(@Path("id") String id);

    /** The comments on an episode: {"comments": [...]}; key is the settings' token. */
    @GET("api/episodes/{id}/comments")
    Observable<ke.CommentListResponse> getEpisodeComments(@Path("id") int id, @retrofit2.http.Query("key") String key);

    /** Posts the signed-in user's comment on an episode: {"status", "comment"}. */
    @FormUrlEncoded
    @POST("api/episodes/{id}/comments")
    Observable<app.api.CommentApi.CommentResponse> addEpisodeComment(@Path("id") String id, @Field("comments_message") String message);

    /**
     * Keeps the signed-in user's position in a title (tmdb: the movie's id, or the episode's id)
     * as the server's resume record, which it answers with.
     */
    @FormUrlEncoded
    @POST("api/resume/update")
    Observable<com.quareto.data.model.media.Resume> saveResume(@Field("tmdb") String tmdb, @Field("resumePosition") int position,
            @Field("movieDuration") int duration, @Field("deviceId") String deviceId, @Field("profile_id") String profileId);

    /** Redeems a coupon code for the signed-in user: the user, premium with the coupon's plan; an invalid code is refused. */
    @FormUrlEncoded
    @POST("api/coupons/redeem")
    Observable<UserAuthInfo> redeemCoupon(@Field("coupon") String coupon, @Field("user_id") String userId);

    /** Ends the signed-in user's subscription (PayPal or any other): the user, no longer premium. */
    @POST("api/subscriptions/cancel")
    Observable<UserAuthInfo> cancelSubscription();

    /** Ends the signed-in user's Stripe subscription: the user, no longer premium. */
    @POST("api/subscriptions/stripe/cancel")
    Observable<UserAuthInfo> cancelStripeSubscription();

    /** The signed-in user's subscription as the server holds it (a plan whose time ran out has ended). */
    @GET("api/subscriptions/status")
    Observable<UserAuthInfo> checkSubscription();

    /** The signed-in user's Stripe subscription as the server holds it. */
    @GET("api/subscriptions/stripe/status")
    Observable<UserAuthInfo> checkStripeSubscription();

    /** Deletes the signed-in user's account: {"status": "success", "message"}. */
    @POST("api/user/delete")
    Observable<app.watchlist.WatchlistResponse> deleteAccount();

    /** Takes one device off the signed-in user's account: the user with the devices left. */
    @POST("api/user/devices/{id}/delete")
    Observable<UserAuthInfo> deleteDevice(@Path("id") int deviceId);

    /** Adds a profile to the signed-in user's account: the user with their profiles. */
    @FormUrlEncoded
    @POST("api/profiles")
    Observable<UserAuthInfo> addProfile(@Field("name") String name);

    /** Renames one of the signed-in user's profiles: the user with their profiles. */
    @FormUrlEncoded
    @POST("api/profiles/{id}/update")
    Observable<UserAuthInfo> renameProfile(@Path("id") int profileId, @Field("name") String name);

    /** Deletes one of the signed-in user's profiles: the user with the profiles left. */
    @POST("api/profiles/{id}/delete")
    Observable<UserAuthInfo> deleteProfile(@Path("id") int profileId);

    /** The genres of the live TV channels (those that at least one channel has): {"genres": [...]}. */
    @GET("api/livetv/genres")
    Observable<com.quareto.data.model.genres.GenresByID> getStreamingGenres();

    /** The latest episodes of a kind, whole ("seriesEpisodesAll": the series'), as the home screen's see-all lists them. */
    @GET("api/media/seeall/{key}")
    Observable<java.util.List<com.quareto.data.model.episode.LatestEpisodes>> getLatestEpisodesList(@Path("key") String key);

    /** A page of a genre's most viewed titles (the player's category list): the paged list "genre-<id>-4". */
    @GET("api/media/paginate/genre-{id}-4")
    Observable<app.data.response.MediaPageResponse> getPopularMoviesList(@Path("id") Integer genreId,
            @retrofit2.http.Query("key") String key, @retrofit2.http.Query("page") int page);

    /** A page of a genre's series as the catalogue lists them (the player's genre list): the paged list "genre-<id>-0-serie". */
    @GET("api/media/paginate/genre-{id}-0-serie")
    Observable<app.data.response.MediaPageResponse> getGenreMoviesList(@Path("id") Integer genreId,
            @retrofit2.http.Query("key") String key, @retrofit2.http.Query("page") int page);

    /** A page of a genre's anime as the catalogue lists them (the player's genre list over an anime): "genre-<id>-0-anime". */
    @GET("api/media/paginate/genre-{id}-0-anime")
    Observable<app.data.response.MediaPageResponse> getGenreEpisodesList(@Path("id") Integer genreId,
            @retrofit2.http.Query("key") String key, @retrofit2.http.Query("page") int page);

    /** One anime with its seasons and episodes, by its TMDB id (a title picked in the player's anime list). */
    @GET("api/animes/{id}")
    Observable<Media> getMovieById(@Path("id") String tmdbId, @retrofit2.http.Query("key") String key);
}
