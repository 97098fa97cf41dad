package repository;

import app.network.interceptors.MediaApi;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The user's side of the backend API (profile, avatar, devices, favourites) for the screens that
 * call it directly.
 */
@Singleton
public class AnimeRepository {

    public final MediaApi api;

    @Inject
    public AnimeRepository(MediaApi api) {
        this.api = api;
    }
}
