package com.quareto.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quareto.data.local.entity.Media;

/**
 * The titles the user marked as favourites on the device, in their own preferences file: a movie
 * under its id, a series or an anime under its kind and id, since their ids are numbered apart.
 */
public class FavoriteStore {

    public static final String FILE = "favorites";

    /** The kinds a series and an anime are kept under (a movie has none). */
    public static final String SERIE = "serie_", ANIME = "anime_";

    public final SharedPreferences preferences;

    public FavoriteStore(Context context) {
        this.preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Keeps the title among the favourites, in place of an earlier entry of the same id. */
    public void add(Media media) {
        preferences.edit().putString(String.valueOf(media.getId()), new Gson().toJson(media)).apply();
    }

    /** Whether the movie with this id is among the favourites. */
    public boolean isFavorite(int id) {
        return isFavorite("", id);
    }

    /** Whether the title of this kind (SERIE, ANIME, "" for a movie) with this id is among the favourites. */
    public boolean isFavorite(String kind, int id) {
        return preferences.contains(kind + id);
    }

    /** Forgets the title with this one's id. */
    public void remove(Media media) {
        preferences.edit().remove(String.valueOf(media.getId())).apply();
    }

    /** Keeps a series in the device's watchlist (a favourite under its id). */
    public void insert(com.quareto.data.local.entity.Series series) {
        preferences.edit().putString(SERIE + series.getId(), new Gson().toJson(series)).apply();
    }

    /** Forgets the series with this one's id. */
    public void remove(com.quareto.data.local.entity.Series series) {
        preferences.edit().remove(SERIE + series.getId()).apply();
    }

    /** Keeps an anime among the favourites, under its id. */
    public void insert(com.quareto.data.local.entity.Animes anime) {
        preferences.edit().putString(ANIME + anime.getId(), new Gson().toJson(anime)).apply();
    }

    /** Forgets the anime with this one's id. */
    public void remove(com.quareto.data.local.entity.Animes anime) {
        preferences.edit().remove(ANIME + anime.getId()).apply();
    }

    /** Forgets every favourite. */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
