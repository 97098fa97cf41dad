package app.network.interceptors;

import com.quareto.di.AppInjector;

/**
 * Where the app's paged sources find the backend API that the app's component built.
 */
public final class ServiceLocator {

    private ServiceLocator() {
    }

    public static MediaApi getApi() {
        return AppInjector.component().mediaApi;
    }
}
