/*
 * Builds the app's shared objects by hand in one fixed order and hands them to the application and
 * to its screens. The constructor reads the endpoint once, builds one OkHttp client and one
 * Retrofit API on it, wraps that API in repositories and a settings service, binds view-model
 * suppliers to the factory, and then maps each screen class to its inject overload in
 * androidInjector. Each inject method copies fields of this component into the screen's fields;
 * some also create per-screen objects or ask a ViewModelProvider for a view model scoped to that
 * screen. Objects built in the constructor are single instances shared by every screen that
 * receives them.
 */
package com.quareto.di;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.lifecycle.ViewModelProvider;

import api.ApiService;

import app.home.HomeFragment2;
import app.managers.AuthManager;
import app.managers.RegisterViewModel;
import app.repository.MediaRepository;

import app.network.interceptors.AuthInterceptor;
import app.network.interceptors.MediaApi;

import base.BaseApplication;

import com.google.gson.Gson;
import com.quareto.EasyPlexApp;
import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.splash.ConfiigurationFirstLaunch;
import com.quareto.ui.splash.SplashActivity;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.streaming.StreamingetailsActivity;
import com.quareto.ui.payment.Payment;
import com.quareto.ui.settings.SettingsActivity;
import com.quareto.ui.viewmodels.LoginViewModel;
import com.quareto.ui.viewmodels.AnimeViewModel;
import com.quareto.ui.viewmodels.HomeViewModel;

import constants.AppConstants;
import constants.EndpointInterceptor;

import dagger.android.DispatchingAndroidInjector;

import data.AdManager;
import data.AppPreferences;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import presenter.MediaDialogPresenter;

import retrofit2.Retrofit;
import repository.AnimeRepository;
import repository.AuthRepository;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import settings.NavSettings;

import splash.LanguageAdapter;

/**
 * The app's component, written by hand in place of Dagger's generated one: it builds the
 * application-wide objects once (preferences, the API client on AppConstants.ENDPOINT, the
 * settings manager) and fills the injected fields of the application and of each screen. A screen
 * is served once its inject method is registered in androidInjector (see the constructor).
 */
public final class AppComponent {

    /** Log tag that the application writes at start. */
    public static final String LOG_TAG = "EasyPlex";

    /**
     * Packet-capture apps that make the splash refuse to go on: the first one installed is given
     * to the splash as applicationInfo.
     */
    static final String[] SNIFFER_PACKAGES = {
            "com.guoshi.httpcanary", "com.guoshi.httpcanary.premium", "app.greyshirts.sslcapture",
            "com.minhui.networkcapture", "com.minhui.networkcapture.pro",
            "jp.co.taosoftware.android.packetcapture", "com.emanuelef.remote_capture",
            "com.egorovandreyrm.pcapremote", "com.evbadroid.proxymon", "com.evbadroid.wicap",
            "com.evbadroid.wicapdemo", "com.packagesniffer.frtparlak"
    };

    /**
     * The application this component was built for; passed to the presenter and to each
     * FavoriteStore that needs a Context.
     */
    public final EasyPlexApp application;
    public final SharedPreferences preferences;
    /**
     * One Editor taken once from preferences and handed to several screens, so all of them stage
     * their writes through this same object.
     */
    public final SharedPreferences.Editor editor;
    public final Gson gson;
    public final OkHttpClient okHttpClient;
    /**
     * Kept after building mediaApi so the home fragment's injection can derive a second Retrofit
     * from it with an extra interceptor.
     */
    public final Retrofit retrofit;
    public final MediaApi mediaApi;
    /**
     * One ApiService instance that many screens receive under different field names (settings,
     * settingsProvider, appConfig, preferences and others).
     */
    public final ApiService settingsManager;
    public final MediaDialogPresenter mediaDialogPresenter;
    public final AdManager adManager;
    public final AppPreferences appPreferences;
    public final ViewModelFactory viewModelFactory;
    /**
     * Built before the HTTP client because AuthInterceptor takes it, and also given to view models
     * and screens.
     */
    public final RegisterViewModel tokenManager;
    public final AuthManager authManager;
    public final MediaRepository mediaRepository;
    /** The user's and the account's sides of the API, one each like the other repositories. */
    public final AnimeRepository animeRepository;
    public final AuthRepository authRepository;
    /**
     * Maps a screen class to the callback that fills its fields; starts empty and is filled only
     * at the end of the constructor.
     */
    public final DispatchingAndroidInjector<Object> androidInjector = new DispatchingAndroidInjector<>();

    /**
     * The steps run in dependency order: each object is built only after every field it takes is
     * assigned, and Java also requires a final field read inside a constructor lambda to be
     * assigned before that lambda, so each bind line must follow the fields its supplier reads.
     */
    public AppComponent(EasyPlexApp application) {
        this.application = application;
        this.preferences = BaseApplication.preferences(application);
        this.editor = preferences.edit();
        this.gson = new Gson();
        this.tokenManager = new RegisterViewModel(preferences, gson);
        // The endpoint is computed once and stored; the interceptor and the Retrofit base URL both
        // take this String at build time, so assigning AppConstants.ENDPOINT again later does not
        // change this client.
        AppConstants.ENDPOINT = AppConstants.endpoint();
        // Connect timeout is 10 seconds and read timeout 30 seconds; OkHttp runs application
        // interceptors in the order they are added, so the endpoint one runs first and the JSON
        // header one last.
        this.okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new EndpointInterceptor(AppConstants.ENDPOINT))
                .addInterceptor(new AuthInterceptor(tokenManager))
                .addInterceptor(new app.network.interceptors.AcceptHeaderInterceptor())
                .addInterceptor(new app.network.interceptors.AppHeaderInterceptor())
                .addInterceptor(new app.network.interceptors.JsonHeaderInterceptor())
                .build();
        // Retrofit throws IllegalArgumentException here if the endpoint cannot be parsed as a URL
        // or has path segments without a trailing slash, which would fail the whole constructor.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(AppConstants.ENDPOINT)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        // This single API instance backs both repositories, the settings service, the media
        // repository and several view models and screens.
        this.mediaApi = retrofit.create(MediaApi.class);
        this.animeRepository = new AnimeRepository(mediaApi);
        this.authRepository = new AuthRepository(mediaApi);
        this.settingsManager = new ApiService(preferences, mediaApi, gson);
        this.mediaDialogPresenter = new MediaDialogPresenter(application);
        this.adManager = new AdManager(settingsManager);
        this.appPreferences = new AppPreferences(preferences);
        this.viewModelFactory = new ViewModelFactory();
        // Each bind pairs a view-model class with a supplier lambda; the lambda reads the
        // component's fields whenever the factory calls it.
        viewModelFactory.bind(NavSettings.class, () -> new NavSettings(settingsManager));
        viewModelFactory.bind(app.profiles.NavSettings.class, () -> new app.profiles.NavSettings(mediaApi));
        this.authManager = new AuthManager(preferences, gson);
        // Gets its own FavoriteStore built on the application.
        this.mediaRepository = new MediaRepository(mediaApi, settingsManager, preferences, new com.quareto.data.local.FavoriteStore(application));
        // The token manager reaches the repository by field assignment after its constructor
        // returns, not through the constructor.
        mediaRepository.tokenManager = tokenManager;
        viewModelFactory.bind(HomeViewModel.class, () -> new HomeViewModel(mediaRepository));
        viewModelFactory.bind(com.quareto.ui.viewmodels.GenresViewModel.class, () -> new com.quareto.ui.viewmodels.GenresViewModel(mediaRepository));
        viewModelFactory.bind(com.quareto.ui.viewmodels.MovieDetailViewModel.class,
                () -> new com.quareto.ui.viewmodels.MovieDetailViewModel(mediaRepository, tokenManager));
        // Each call of this supplier builds a new FavoriteStore instead of reusing the
        // repository's, and reads mediaRepository.historyDao at the time of the call.
        viewModelFactory.bind(com.quareto.ui.viewmodels.MoviesListViewModel.class, () -> new com.quareto.ui.viewmodels.MoviesListViewModel(
                mediaRepository, mediaRepository.historyDao, new com.quareto.data.local.FavoriteStore(application), authManager));
        viewModelFactory.bind(AnimeViewModel.class, () -> new AnimeViewModel(mediaRepository));
        viewModelFactory.bind(com.quareto.ui.viewmodels.StreamingDetailViewModel.class,
                () -> new com.quareto.ui.viewmodels.StreamingDetailViewModel(mediaRepository, tokenManager));
        viewModelFactory.bind(com.quareto.ui.viewmodels.NetworksViewModel.class, () -> new com.quareto.ui.viewmodels.NetworksViewModel(mediaRepository));
        viewModelFactory.bind(com.quareto.ui.viewmodels.SettingsViewModel.class, () -> new com.quareto.ui.viewmodels.SettingsViewModel(mediaApi));
        viewModelFactory.bind(com.quareto.ui.viewmodels.SerieDetailViewModel.class, () -> new com.quareto.ui.viewmodels.SerieDetailViewModel(mediaRepository, authManager));
        viewModelFactory.bind(com.quareto.ui.viewmodels.CastersViewModel.class, () -> new com.quareto.ui.viewmodels.CastersViewModel(mediaRepository));
        viewModelFactory.bind(com.quareto.ui.viewmodels.SearchViewModel.class, () -> new com.quareto.ui.viewmodels.SearchViewModel(mediaRepository));
        // The only view model built from the two small repositories rather than from
        // mediaRepository or mediaApi.
        viewModelFactory.bind(LoginViewModel.class, () -> new LoginViewModel(authRepository, animeRepository));
        viewModelFactory.bind(com.quareto.ui.viewmodels.StreamingGenresViewModel.class,
                () -> new com.quareto.ui.viewmodels.StreamingGenresViewModel(mediaRepository));

        // Each method reference resolves at compile time to the inject overload whose parameter
        // matches the registered class, so a newly registered screen needs a matching overload
        // first.
        androidInjector.register(SplashActivity.class, this::inject);
        androidInjector.register(com.quareto.ui.login.LoginActivity.class, this::inject);
        androidInjector.register(com.quareto.ui.login.PasswordForget.class, this::inject);
        androidInjector.register(ConfiigurationFirstLaunch.class, this::inject);
        androidInjector.register(BaseActivity.class, this::inject);
        androidInjector.register(SettingsActivity.class, this::inject);
        androidInjector.register(AnimeDetailsActivity.class, this::inject);
        androidInjector.register(MovieDetailsActivity.class, this::inject);
        androidInjector.register(com.quareto.ui.seriedetails.SerieDetailsActivity.class, this::inject);
        androidInjector.register(com.quareto.ui.seriedetails.EpisodeDetailsActivity.class, this::inject);
        androidInjector.register(StreamingetailsActivity.class, this::inject);
        androidInjector.register(com.quareto.ui.streaming.StreamingFragment.class, this::inject);
        androidInjector.register(com.quareto.ui.player.activities.EasyPlexMainPlayer.class, this::inject);
        androidInjector.register(com.quareto.ui.trailer.TrailerPreviewActivity.class, this::inject);
        androidInjector.register(HomeFragment2.class, this::inject);
        androidInjector.register(home.BrowseFragment.class, this::inject);
        androidInjector.register(com.quareto.ui.search.DiscoverFragment.class, this::inject);
        androidInjector.register(app.ui.browse.NetworksFragment.class, this::inject);
        androidInjector.register(com.quareto.ui.casts.CastDetailsActivity.class, this::inject);
        androidInjector.register(app.ui.browse.NetworksLayoutFragment.class, this::inject);
        androidInjector.register(app.ui.browse.BrowseFragment.class, this::inject);
        androidInjector.register(app.ui.browse.GenresSortFragment.class, this::inject);
        // No inject overload exists for this fragment; the lambda sets only its view-model
        // factory.
        androidInjector.register(app.ui.browse.GenresFragment.class, f -> f.viewModelFactory = viewModelFactory);
        androidInjector.register(com.quareto.ui.register.RegisterActivity.class, this::inject);
        androidInjector.register(com.quareto.ui.register.RegistrationSucess.class, this::inject);
        androidInjector.register(Payment.class, this::inject);
        androidInjector.register(com.quareto.ui.users.PhoneAuthActivity.class, this::inject);
        androidInjector.register(com.quareto.ui.users.UserProfiles.class, this::inject);
        androidInjector.register(com.quareto.ui.devices.UserDevicesManagement.class, this::inject);
        androidInjector.register(com.quareto.ui.profile.EditProfileActivity.class, this::inject);
        androidInjector.register(com.quareto.ui.payment.PaymentPaypal.class, this::inject);
        androidInjector.register(com.quareto.ui.payment.PaymentStripe.class, this::inject);
    }

    /**
     * Called for the application itself rather than through androidInjector; it hands the injector
     * over so screens can be dispatched through it.
     */
    public void inject(EasyPlexApp app) {
        app.setAndroidInjector(androidInjector);
        app.setSettings(settingsManager);
        app.setCacheManager(mediaDialogPresenter);
        app.setLogTag(LOG_TAG);
    }

    /**
     * Both checks run once, at injection: applicationInfo holds the first listed capture app found
     * or null, and vpnActive holds the VPN state at that moment without later updates. The view
     * model comes from a ViewModelProvider scoped to this activity, and viewBinding is set to that
     * same object, so it must follow splashViewModel.
     */
    public void inject(SplashActivity activity) {
        activity.viewModelFactory = viewModelFactory;
        activity.adManager = adManager;
        activity.remoteConfig = settingsManager;
        activity.applicationInfo = installedSniffer(activity);
        activity.preferences = preferences;
        activity.preferencesEditor = editor;
        activity.billingHelper = appPreferences;
        activity.vpnActive = vpnActive(activity);
        activity.splashViewModel = new ViewModelProvider(activity, viewModelFactory).get(NavSettings.class);
        activity.viewBinding = activity.splashViewModel;
    }

    public void inject(com.quareto.ui.login.PasswordForget activity) {
        activity.viewModelFactory = viewModelFactory;
    }

    public void inject(com.quareto.ui.login.LoginActivity activity) {
        activity.viewModelFactory = viewModelFactory;
        activity.animeRepository = animeRepository;
        activity.settingsManager = settingsManager;
        activity.preferences = preferences;
        activity.editor = editor;
        activity.tokenManager = tokenManager;
        activity.authManager = authManager;
    }

    /**
     * A new LanguageAdapter is created for each injected activity instead of being shared.
     */
    public void inject(ConfiigurationFirstLaunch activity) {
        activity.adapter = new LanguageAdapter(activity);
        activity.settings = settingsManager;
        activity.editor = editor;
    }

    /**
     * HomeViewModel is taken from a provider scoped to this activity, so the factory supplier runs
     * only when this activity has no HomeViewModel yet.
     */
    public void inject(BaseActivity activity) {
        activity.viewModel = new ViewModelProvider(activity, viewModelFactory).get(HomeViewModel.class);
        activity.settingsManager = settingsManager;
        activity.sharedPreferences = preferences;
        activity.sharedPreferencesEditor = editor;
    }

    /**
     * Two activity-scoped view models are fetched through the same factory: SettingsViewModel on
     * mediaApi and the settings package's NavSettings on the settings service.
     */
    public void inject(SettingsActivity activity) {
        activity.settingsRepository = settingsManager;
        activity.settingsProvider = settingsManager;
        activity.repository = mediaRepository;
        activity.mediaRepository = mediaRepository;
        activity.authManager = authManager;
        activity.settingsManager = settingsManager;
        activity.settingsViewModel = new ViewModelProvider(activity, viewModelFactory).get(com.quareto.ui.viewmodels.SettingsViewModel.class);
        activity.history = mediaRepository.historyDao;
        activity.appConfig = settingsManager;
        activity.sessionManager = authManager;
        activity.animeRepository = animeRepository;
        activity.loadingState = new ViewModelProvider(activity, viewModelFactory).get(NavSettings.class);
    }

    /**
     * The token manager, the media repository and the auth manager each fill two or more fields;
     * detailsTracker is the repository's resumeDao read at injection time.
     */
    public void inject(AnimeDetailsActivity activity) {
        activity.playerHelper = tokenManager;
        activity.detailsHelper = mediaRepository;
        activity.viewModelFactory = viewModelFactory;
        activity.settings = settingsManager;
        activity.settingsProvider = settingsManager;
        activity.consentInfo = authManager;
        activity.animeRepository = mediaRepository;
        activity.mediaRepository = mediaRepository;
        activity.adStatus = authManager;
        activity.preferences = preferences;
        activity.detailsTracker = mediaRepository.resumeDao;
    }

    public void inject(MovieDetailsActivity activity) {
        activity.settings = settingsManager;
        activity.settingsHelper = tokenManager;
        activity.userSession = authManager;
        activity.settingsManager = settingsManager;
        activity.subscriptionManager = authManager;
        activity.authManager = authManager;
        activity.viewModelFactory = viewModelFactory;
        activity.mediaRepository = mediaRepository;
        activity.preferences = preferences;
        activity.userPreferences = authRepository;
    }

    /**
     * Here authManager receives the token manager while userProvider receives the AuthManager.
     */
    public void inject(com.quareto.ui.seriedetails.SerieDetailsActivity activity) {
        activity.apiService = settingsManager;
        activity.settings = settingsManager;
        activity.settingsManager = settingsManager;
        activity.authManager = tokenManager;
        activity.tokenManager = tokenManager;
        activity.userProvider = authManager;
        activity.sharedPreferences = preferences;
        activity.authRepository = authRepository;
        activity.viewModelFactory = viewModelFactory;
        activity.mediaRepository = mediaRepository;
    }

    /**
     * Receives the repository's historyDao as read at injection time, not the repository itself.
     */
    public void inject(com.quareto.ui.seriedetails.EpisodeDetailsActivity activity) {
        activity.settingsProvider = settingsManager;
        activity.apiService = settingsManager;
        activity.context = authManager;
        activity.repository = mediaRepository.historyDao;
    }

    public void inject(com.quareto.ui.trailer.TrailerPreviewActivity activity) {
        activity.settingsManager = settingsManager;
    }

    public void inject(com.quareto.ui.player.activities.EasyPlexMainPlayer activity) {
        activity.apiService = settingsManager;
        activity.mediaRepository = mediaRepository;
        activity.authManager = authManager;
        activity.tokenManager = tokenManager;
        activity.adsManager = adManager;
    }

    public void inject(StreamingetailsActivity activity) {
        activity.settingsManager = settingsManager;
        activity.authManager = authManager;
        activity.mediaRepository = mediaRepository;
        activity.animeRepository = animeRepository;
        activity.viewModelFactory = viewModelFactory;
        activity.preferences = preferences;
    }

    public void inject(com.quareto.ui.streaming.StreamingFragment fragment) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public void inject(Payment activity) {
        activity.settings = settingsManager;
        activity.viewModelFactory = viewModelFactory;
    }

    public void inject(com.quareto.ui.users.PhoneAuthActivity activity) {
        activity.mediaApi = mediaApi;
        activity.tokenManager = tokenManager;
        activity.authManager = authManager;
    }

    /**
     * A new DataSource over the shared preferences is created for each injected activity.
     */
    public void inject(com.quareto.ui.devices.UserDevicesManagement activity) {
        activity.mediaApi = mediaApi;
        activity.dataSource = new app.storage.DataSource(preferences);
        activity.animeRepository = animeRepository;
    }

    public void inject(com.quareto.ui.payment.PaymentPaypal activity) {
        activity.settings = settingsManager;
        activity.viewModelFactory = viewModelFactory;
    }

    public void inject(com.quareto.ui.payment.PaymentStripe activity) {
        activity.settings = settingsManager;
        activity.viewModelFactory = viewModelFactory;
    }

    public void inject(com.quareto.ui.profile.EditProfileActivity activity) {
        activity.viewModelFactory = viewModelFactory;
        activity.preferences = settingsManager;
        activity.profileRepository = animeRepository;
        activity.session = authManager;
    }

    /**
     * Uses the profiles package's NavSettings, a different class from the settings package's
     * NavSettings that the splash and settings screens get.
     */
    public void inject(com.quareto.ui.users.UserProfiles activity) {
        activity.networkHelper = settingsManager;
        activity.authManager = authManager;
        activity.animeRepository = animeRepository;
        activity.viewModel = new ViewModelProvider(activity, viewModelFactory).get(app.profiles.NavSettings.class);
    }

    public void inject(com.quareto.ui.register.RegisterActivity activity) {
        activity.viewModel = tokenManager;
        activity.viewModelFactory = viewModelFactory;
        activity.signupViewModel = animeRepository;
        activity.registerViewModel = settingsManager;
    }

    public void inject(com.quareto.ui.register.RegistrationSucess activity) {
        activity.viewModel = settingsManager;
    }

    public void inject(app.ui.browse.BrowseFragment fragment) {
        fragment.settingsManager = settingsManager;
    }

    /**
     * The SettingsObservables and ContentRepository are created anew on each injection, while the
     * settings service and media repository are shared.
     */
    public void inject(com.quareto.ui.search.DiscoverFragment fragment) {
        fragment.viewModelFactory = viewModelFactory;
        fragment.settings = settingsManager;
        fragment.emptyStateHolder = new app.misc.SettingsObservables();
        fragment.imageRequests = mediaRepository;
        fragment.imageLoader = new app.listeners2.ContentRepository();
    }

    public void inject(com.quareto.ui.casts.CastDetailsActivity activity) {
        activity.viewModelFactory = viewModelFactory;
    }

    public void inject(app.ui.browse.NetworksFragment fragment) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public void inject(home.BrowseFragment fragment) {
        fragment.preferences = settingsManager;
        fragment.mediaRepository = mediaRepository;
    }

    public void inject(app.ui.browse.GenresSortFragment fragment) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public void inject(app.ui.browse.NetworksLayoutFragment fragment) {
        fragment.viewModelFactory = viewModelFactory;
    }

    /**
     * The user repository here is the only one built on a derived client: Retrofit.newBuilder
     * keeps the base URL and converters, and OkHttpClient.newBuilder keeps the five shared
     * interceptors and timeouts, so the session interceptor is added after them. Its lambda reads
     * fragment.session on each request and supplies null while the fragment has no session.
     */
    public void inject(HomeFragment2 fragment) {
        fragment.remoteSettings = settingsManager;
        fragment.authManager = authManager;
        fragment.userPrefs = preferences;
        fragment.prefs = preferences;
        fragment.settingsHelper = tokenManager;
        fragment.appConfigHolder = mediaRepository;
        fragment.sessionManager = tokenManager;
        fragment.viewModelFactory = viewModelFactory;
        fragment.dataManager = mediaRepository;
        fragment.adManager = adManager;
        // The user's requests from the home screen act for the session it shows (sign-out too).
        fragment.userRepository = new AnimeRepository(retrofit.newBuilder()
                .client(okHttpClient.newBuilder()
                        .addInterceptor(new app.network.interceptors.SessionTokenInterceptor(
                                () -> fragment.session == null ? null : fragment.session.getAccessToken()))
                        .build())
                .build().create(MediaApi.class));
    }

    /** The first packet-capture app installed, or null. */
    static ApplicationInfo installedSniffer(Context context) {
        // Packages are tried in array order, so when several are installed the one listed first is
        // returned.
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : SNIFFER_PACKAGES) {
            try {
                // Succeeds only for an installed package; the first success ends the loop.
                return packageManager.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        // Reached only when every listed package threw NameNotFoundException.
        return null;
    }

    /** True when the active network goes through a VPN. */
    static boolean vpnActive(Activity activity) {
        // A null manager counts as no VPN.
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // No active network, or no capabilities for it, also yields false; only a network whose
        // capabilities include the VPN transport yields true.
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
