package repository;

import app.network.interceptors.MediaApi;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The account calls of the backend API, for the login and profile view models.
 */
@Singleton
public class AuthRepository {

    public final MediaApi apiService;

    @Inject
    public AuthRepository(MediaApi apiService) {
        this.apiService = apiService;
    }
}
