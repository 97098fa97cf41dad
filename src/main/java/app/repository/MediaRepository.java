package app.repository;

import app.network.interceptors.MediaApi;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The catalogue side of the backend API (titles, ratings, suggestions) for the screens and view
 * models that call it.
 */
@Singleton
public class MediaRepository {

    public final MediaApi api;

    @Inject
    public MediaRepository(MediaApi api) {
        this.api = api;
    }
}
