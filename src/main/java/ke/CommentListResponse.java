/*
 * Gson fills one shared shape from any of these answers by JSON key, so only the keys present are
 * set and every other field stays null. The plan, related-title, comment and episode getters
 * return their fields as parsed, null included. The home row getters return an empty list in place
 * of a missing one, and the genre maps can be null. Several getters read keys whose names differ
 * from their own.
 */
package ke;

import com.google.gson.annotations.SerializedName;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.plans.Plan;

import java.util.List;

/**
 * A list answer of the server: {"plans": [...]} for the subscription plans, {"media": [...]} for a
 * title's related titles, and the home screen's rows (GET api/home). The list the answer does not
 * hold is null.
 */
public class CommentListResponse {

    @SerializedName("plans")
    private List<Plan> plans;

    @SerializedName("media")
    private List<Media> mediaList;

    @SerializedName("comments")
    private List<com.quareto.data.model.comments.Comment> comments;

    /**
     * The JSON key is "episodes", but the elements parse as StreamSource.
     */
    @SerializedName("episodes")
    private List<app.streams.StreamSource> sources;

    /**
     * Null when the answer has no "comments" key, so callers must check.
     */
    public List<com.quareto.data.model.comments.Comment> getComments() {
        return comments;
    }

    /**
     * An episode's streams ({"episodes": [the episode with its links]}), which the continue-watching
     * row plays or casts from; the first entry is the episode.
     */
    public List<app.streams.StreamSource> getSources() {
        return sources;
    }

    /**
     * Null when the answer has no "plans" key.
     */
    public List<Plan> getPlans() {
        return plans;
    }

    /**
     * Null when the answer has no "media" key, as in the home answer.
     */
    public List<Media> getMediaList() {
        return mediaList;
    }

    // ---- The home screen's rows (GET api/home) ----

    @SerializedName("featured")
    private List<com.quareto.data.model.featureds.Featured> featured;
    @SerializedName("collections")
    private List<com.quareto.data.model.collections.MediaCollection> collections;
    @SerializedName("networks")
    private List<com.quareto.data.model.networks.Network> networks;
    @SerializedName("languages")
    private List<com.quareto.data.model.languages.Languages> languages;
    /**
     * The "casters" key parses into casts, which getCasts reads.
     */
    @SerializedName("casters")
    private List<com.quareto.data.model.credits.Cast> casts;
    /**
     * Both episode rows share a type: "anime_episodes" fills latestEpisodes and "latest_episodes"
     * fills episodes, so getLatestEpisodes reads the anime list.
     */
    @SerializedName("anime_episodes")
    private List<com.quareto.data.model.episode.LatestEpisodes> latestEpisodes;
    @SerializedName("latest_episodes")
    private List<com.quareto.data.model.episode.LatestEpisodes> episodes;
    @SerializedName("upcoming")
    private List<com.quareto.data.model.upcoming.Upcoming> upcoming;
    @SerializedName("continue_watching")
    private List<Media> continueItems;
    @SerializedName("top_genres")
    private java.util.Map<String, List<Media>> topGenres;
    @SerializedName("middle_genres")
    private java.util.Map<String, List<Media>> middleGenres;
    @SerializedName("bottom_genres")
    private java.util.Map<String, List<Media>> bottomGenres;
    @SerializedName("trending")
    private List<Media> trending;
    /**
     * The "choosed" key is what getRecommended returns.
     */
    @SerializedName("choosed")
    private List<Media> recommended;
    @SerializedName("latest_streaming")
    private List<Media> latestStreaming;
    @SerializedName("channels")
    private List<Media> channels;
    @SerializedName("latest_movies")
    private List<Media> movies;
    @SerializedName("latest_series")
    private List<Media> series;
    /**
     * The next four keys feed getters with different names: "latest_animes" goes to getSports,
     * "thisweek" to getKids, "popular_series" to getNews and "popular_animes" to getDocs.
     */
    @SerializedName("latest_animes")
    private List<Media> sports;
    @SerializedName("thisweek")
    private List<Media> kids;
    @SerializedName("popular_series")
    private List<Media> news;
    @SerializedName("popular_animes")
    private List<Media> docs;
    @SerializedName("popular")
    private List<Media> popular;
    /**
     * The "pinned" key is what getFavorites returns.
     */
    @SerializedName("pinned")
    private List<Media> favorites;

    /**
     * A missing row comes back as a new empty list, so the home screen can bind every row without
     * null checks.
     */
    public List<com.quareto.data.model.featureds.Featured> getFeatured() { return orEmpty(featured); }
    public List<com.quareto.data.model.collections.MediaCollection> getCollections() { return orEmpty(collections); }
    public List<com.quareto.data.model.networks.Network> getNetworks() { return orEmpty(networks); }
    public List<com.quareto.data.model.languages.Languages> getLanguages() { return orEmpty(languages); }
    public List<com.quareto.data.model.credits.Cast> getCasts() { return orEmpty(casts); }
    public List<com.quareto.data.model.episode.LatestEpisodes> getLatestEpisodes() { return orEmpty(latestEpisodes); }
    public List<com.quareto.data.model.episode.LatestEpisodes> getEpisodes() { return orEmpty(episodes); }
    public List<com.quareto.data.model.upcoming.Upcoming> getUpcoming() { return orEmpty(upcoming); }
    public List<Media> getContinueItems() { return orEmpty(continueItems); }
    /** A genre row each, by the genre's name (null: the section is hidden). */
    public java.util.Map<String, List<Media>> getTopGenres() { return topGenres; }
    public java.util.Map<String, List<Media>> getMiddleGenres() { return middleGenres; }
    public java.util.Map<String, List<Media>> getBottomGenres() { return bottomGenres; }
    public List<Media> getTrending() { return orEmpty(trending); }
    public List<Media> getRecommended() { return orEmpty(recommended); }
    public List<Media> getLatestStreaming() { return orEmpty(latestStreaming); }
    public List<Media> getChannels() { return orEmpty(channels); }
    public List<Media> getMovies() { return orEmpty(movies); }
    public List<Media> getSeries() { return orEmpty(series); }
    public List<Media> getSports() { return orEmpty(sports); }
    public List<Media> getKids() { return orEmpty(kids); }
    public List<Media> getNews() { return orEmpty(news); }
    public List<Media> getDocs() { return orEmpty(docs); }
    public List<Media> getPopular() { return orEmpty(popular); }
    public List<Media> getFavorites() { return orEmpty(favorites); }

    /**
     * The empty list is new on each call and is not stored, so adding to it never changes this
     * response. A present list is returned as parsed, so changes to it do change the response.
     */
    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new java.util.ArrayList<>() : list;
    }
}
