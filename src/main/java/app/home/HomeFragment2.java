package app.home;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.callbacks.CriticalSectionTask;
import app.callbacks.DispatchingListener;
import app.callbacks.MenuActionHandler;
import app.collections.CollectionAdapter;
import app.listeners2.CastAdapter;
import app.listeners2.DetailsFragment;
import app.listeners2.EpisodesAdapter;
import app.listeners2.FeaturedAdapter;
import app.listeners2.GenericAdapter;
import app.managers.AuthManager;
import app.managers.RegisterViewModel;
import app.networks.NetworkAdapter;
import androidx.paging.PagedList;
import app.repository.MediaRepository;
import app.upcoming.PremiumHandler;

import com.quareto.R;
import com.quareto.di.Injectable;
import com.quareto.ui.streaming.LatestStreamingAdapter;
import com.quareto.ui.viewmodels.HomeViewModel;

import databinding.FragmentHomeBinding;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import settings.NavSettings;

/**
 * The home screen: the rows of titles the server sends (GET api/home, bound by HomeDataObserver),
 * the titles watched on the device (continue watching), pull to refresh, the drawer menu
 * (MenuActionHandler) and the notification list. Its listeners read the settings
 * (remoteSettings), the signed-in user (authManager) and send suggestions through homeViewModel.
 */
public class HomeFragment2 extends Fragment implements Injectable, DialogActionListener {

    /** The broadcast that makes the screen read the continue-watching titles again (RefreshReceiver). */
    public static final String ACTION_REFRESH = "com.quareto.action.REFRESH_HISTORY";
    /** The local notification about a channel (NotificationBroadcastReceiver): "tmdb" its id, "title", "message". */
    public static final String ACTION_NOTIFICATION = "com.quareto.action.LOCAL_NOTIFICATION";
    /** The featured slider moves on every AUTO_SCROLL_DELAY ms while auto-scroll runs. */
    public static final long AUTO_SCROLL_DELAY = 5_000;

    /** The paging settings of the home screen's paged lists: 12 a page, no placeholders. */
    public static final PagedList.Config adRequestConfig;

    static {
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.setEnablePlaceholders(false);
        builder.setPageSize(12);
        builder.setPrefetchDistance(12);
        builder.setInitialLoadSizeHint(12);
        adRequestConfig = builder.build();
    }

    /** adRequestConfig under the name the Google sign-out's listener reads. */
    public static final PagedList.Config adConfig = adRequestConfig;
    /** adRequestConfig under the name the home row listeners read. */
    public static final PagedList.Config DEFAULT_AD_CONFIG = adRequestConfig;
    /** adRequestConfig under the name the "new this week" button reads. */
    public static final PagedList.Config DEFAULT_CONFIG = adRequestConfig;
    /** adRequestConfig under the name the notifications-deleted toast reads. */
    public static final PagedList.Config STATE = adRequestConfig;

    @Inject
    public ApiService remoteSettings;
    /** remoteSettings under the name the drawer's account header reads. */
    public ApiService settingsManager;
    @Inject
    public AuthManager authManager;
    @Inject
    public RegisterViewModel sessionManager;
    /** sessionManager under the name the genre rows are built with. */
    public RegisterViewModel settingsHelper;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /** The user's side of the API; its requests act for the session the screen shows (session). */
    @Inject
    public repository.AnimeRepository userRepository;
    @Inject
    public MediaRepository dataManager;
    /** dataManager under the name the slider and the latest episodes are given. */
    public MediaRepository appConfigHolder;
    @Inject
    public data.AdManager adManager;

    /** The signed-in session as the screen last showed it (read again on each resume). */
    public volatile com.quareto.data.model.auth.Login session;
    /** The Google account's sign-in, signed out with the app's session. */
    public com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient;
    /** The history and favourites kept on the device. */
    public com.quareto.ui.viewmodels.MoviesListViewModel moviesViewModel;
    /** The adapter of the see-all lists. */
    public final app.listeners2.ContentRepository contentRepository = new app.listeners2.ContentRepository();

    public FragmentHomeBinding binding;
    /** The AppLovin MAX native ad shown under the featured slider (NativeAdLoadListener), and its loader. */
    public com.applovin.mediation.MaxAd maxAd;
    public com.applovin.mediation.nativeAds.MaxNativeAdLoader nativeAdLoader;
    /** The continue-watching row's adapter (made with the screen's view). */
    public app.listeners.MovieStreamController carouselAdapter;
    /** The app's preferences ("main_account": whether the account's main user is watching); prefs is the same. */
    public android.content.SharedPreferences userPrefs;
    public android.content.SharedPreferences prefs;
    /** userPrefs under the name the drawer's account header reads. */
    public android.content.SharedPreferences sharedPreferences;
    /** The drawer's header: the signed-in user, their plan or the subscribe button (UserInfoObserver). */
    public databinding.NavHeaderHomeBinding drawerHeaderBinding;
    /** loginViewModel under the name the drawer's subscription check uses. */
    public com.quareto.ui.viewmodels.LoginViewModel subscriptionViewModel;

    public HomeViewModel homeViewModel;
    /** Refreshes the session's token when the server says it expired (SwitchingObserver kind 4). */
    public com.quareto.ui.viewmodels.LoginViewModel loginViewModel;
    /** Whether the rows are loaded and a user signed in; remoteConfig is the same state, as the slider gets it. */
    public NavSettings navSettings;
    public NavSettings remoteConfig;
    /** This screen, as the slider gets it. */
    public HomeFragment2 instance = this;

    /** The rows' adapters (HomeDataObserver binds each to its list). */
    public CollectionAdapter liveAdapter;
    public NetworkAdapter previewAdapter;
    public cast.CastAdapter castAdapter;
    public CastAdapter categoryAdapter;
    public FeaturedAdapter featuredAdapter;
    public EpisodesAdapter moviesAdapter;
    /** The grid of all the latest episodes (the "see all" dialog, GridObserverTwoColumns). */
    public final app.listeners2.ChannelAdapter channelAdapter = new app.listeners2.ChannelAdapter();
    public PremiumHandler streamingGenresRow;
    public DetailsFragment searchAdapter;
    public LatestStreamingAdapter latestAdapter;
    /** The "all channels" dialog's grid (GenresDialogClickListener). */
    public com.quareto.ui.streaming.StreamingGenresHomeAdapter streamingGenresAdapter;
    /** The key and paged lists of the "all channels" and "all latest episodes" dialogs. */
    public com.quareto.ui.viewmodels.StreamingGenresViewModel streamingGenresViewModel;
    public GenericAdapter rowContinue;
    public GenericAdapter rowTrending;
    public GenericAdapter rowRecommended;
    public GenericAdapter rowChannels;
    public GenericAdapter rowMovies;
    public GenericAdapter rowSeries;
    public GenericAdapter rowSports;
    public GenericAdapter rowKids;
    public GenericAdapter rowNews;
    public GenericAdapter rowDocs;
    public GenericAdapter rowPopular;
    public GenericAdapter rowFavorites;
    /** The genre rows' adapters of the top, middle and bottom sections, by genre name. */
    public final Map<String, Object> pendingRequests = new HashMap<>();
    public final Map<String, Object> requestCache = new HashMap<>();
    public final Map<String, Object> selectionMap = new HashMap<>();
    public final Map<String, Object> resultMap = new HashMap<>();
    /** The last list made for each genre section. */
    public RecyclerView recyclerTop;
    public RecyclerView recyclerMiddle;
    public RecyclerView recyclerBottom;
    /** True once the featured row is bound and the rows shown. */
    public boolean isPromoVisible;
    /** Whether the slider's page dots follow its adapter's changes. */
    public boolean observerRegistered;
    /** The featured slider's auto-scroll. */
    public Handler autoScrollHandler;
    public final Runnable autoScrollRunnable = this::scrollFeatured;
    /** The genre whose titles the open "see all" shows. */
    public final MutableLiveData<String> genreTitle = new MutableLiveData<>();

    /** The notification dialog's list, and the notifications it shows. */
    public final inbox.NotificationManager notificationManager = new inbox.NotificationManager();
    public final inbox.NotificationStore notificationStore = inbox.NotificationStore.get();
    /** Background work started by the screen, disposed with it. */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    private final RefreshReceiver refreshReceiver = new RefreshReceiver(this);
    private final NotificationBroadcastReceiver notificationReceiver = new NotificationBroadcastReceiver(this);

    /** Shows the stored notifications again in the notification list. */
    public void refresh() {
        new CriticalSectionTask(this, 1).accept(notificationStore.all());
        notificationManager.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeViewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        moviesViewModel = new ViewModelProvider(this, viewModelFactory).get(com.quareto.ui.viewmodels.MoviesListViewModel.class);
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(com.quareto.ui.viewmodels.LoginViewModel.class);
        subscriptionViewModel = loginViewModel;
        settingsManager = remoteSettings;
        sharedPreferences = userPrefs;
        navSettings = new ViewModelProvider(this, viewModelFactory).get(NavSettings.class);
        streamingGenresViewModel = new ViewModelProvider(this, viewModelFactory).get(com.quareto.ui.viewmodels.StreamingGenresViewModel.class);
        remoteConfig = navSettings;
        googleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(requireActivity(),
                new com.google.android.gms.auth.api.signin.GoogleSignInOptions.Builder(
                        com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
        refresh();
    }

    /** Tells the signed-in user that the verification link went to their email address. */
    public void showEmailVerifyDialog() {
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(requireActivity())
                .setTitle(R.string.verify_email_title)
                .setView(R.layout.dialog_verify_email)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        ((android.widget.TextView) dialog.findViewById(R.id.verify_message))
                .setText(getString(R.string.verify_email_message, authManager.getUserInfo().getEmail()));
        android.widget.Button check = dialog.findViewById(R.id.verify_check);
        check.setOnClickListener(new app.listeners.MediaPlayClickListener(this, check,
                dialog.findViewById(R.id.verify_pending), dialog.findViewById(R.id.verify_mark), 2));
    }

    /**
     * The server's answer to the email check (MediaPlayClickListener kind 2, the verification
     * dialog's button): for a verified user the button and the notice (layout) go and the mark shows
     * verified; anyone else is asked again to verify.
     */
    public static final class VerifyEmailCallback implements io.reactivex.rxjava3.core.Observer<com.quareto.data.model.auth.UserAuthInfo> {
        public final HomeFragment2 fragment;
        public final android.widget.Button button;
        public final android.widget.LinearLayout layout;
        public final android.widget.ImageButton mark;

        public VerifyEmailCallback(HomeFragment2 fragment, android.widget.Button button, android.widget.LinearLayout layout,
                                   android.widget.ImageButton mark) {
            this.fragment = fragment;
            this.button = button;
            this.layout = layout;
            this.mark = mark;
        }

        @Override
        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
            fragment.disposables.add(d);
        }

        @Override
        public void onNext(com.quareto.data.model.auth.UserAuthInfo info) {
            if (info.getVerified() != null && info.getVerified() == 1) {
                button.setVisibility(android.view.View.GONE);
                layout.setVisibility(android.view.View.GONE);
                mark.setImageResource(R.drawable.ic_verified_user);
            } else {
                android.widget.Toast.makeText(fragment.requireContext(), R.string.verify_email_title, android.widget.Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(Throwable e) {
            android.widget.Toast.makeText(fragment.requireContext(), R.string.error, android.widget.Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {
        }
    }

    /** The drawer's account header: sign in, subscribe (SubscribeClickListener kind 1) and delete the account. */
    private void bindDrawerHeader() {
        drawerHeaderBinding = databinding.NavHeaderHomeBinding.bind(binding.navView.getHeaderView(0));
        drawerHeaderBinding.loginButton.setOnClickListener(new LoginPopularClickListener(this, 0));
        drawerHeaderBinding.subscribeButton.setOnClickListener(new SubscribeClickListener(this, 1));
        drawerHeaderBinding.deleteAccountButton.setOnClickListener(
                v -> new DialogClickListener(0, this, authManager.getUserInfo()).onClick(v));
    }

    /** Asks the server for the signed-in user: UserInfoObserver shows them in the drawer, or the signed-out look. */
    public void loadUserInfo() {
        disposables.add(userRepository.api.getUserProfile()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.rxjava3.observers.DisposableObserver<com.quareto.data.model.auth.UserAuthInfo>() {
                    final UserInfoObserver header = new UserInfoObserver(HomeFragment2.this);

                    @Override
                    public void onNext(com.quareto.data.model.auth.UserAuthInfo info) {
                        header.a(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        header.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        header.onComplete();
                    }
                }));
    }

    /** The plan's label: its name, and until when it runs when the server says. */
    public static String premiumLabel(android.content.Context context, com.quareto.data.model.auth.UserAuthInfo info) {
        String plan = info.getPlanName() != null ? info.getPlanName() : "";
        return info.getExpiryDate() != null
                ? context.getString(R.string.premium_until, plan, info.getExpiryDate())
                : context.getString(R.string.premium_member, plan);
    }

    /**
     * Shows the server's answer about the user's subscription in the drawer: a running plan with
     * its label; an ended one is kept as the user's info and the subscribe button comes back.
     * No answer (a failed or fresh check) changes nothing.
     */
    public void showSubscriptionStatus(com.quareto.data.model.auth.UserAuthInfo status) {
        if (status == null || binding == null) {
            return;
        }
        if (status.getPremium() != null && status.getPremium() == 1) {
            drawerHeaderBinding.premiumText.setText(premiumLabel(requireActivity(), status));
            drawerHeaderBinding.premiumLayout.setVisibility(View.VISIBLE);
            drawerHeaderBinding.subscribeButton.setVisibility(View.GONE);
        } else {
            authManager.saveUserInfo(status);
            drawerHeaderBinding.premiumLayout.setVisibility(View.GONE);
            drawerHeaderBinding.subscribeButton.setVisibility(View.VISIBLE);
            app.misc.AppUtils.showMessage(requireActivity(), getString(R.string.subscription_ended));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBinding.bind(inflater.inflate(R.layout.fragment_home, container, false));
        makeAdapters();
        binding.signIn.setOnClickListener(new LoginPopularClickListener(this, 0));
        binding.signOut.setOnClickListener(new LogoutLoginClickListener(this, 0));
        binding.popularSeriesAll.setOnClickListener(new LoginPopularClickListener(this, 1));
        binding.recommendedAll.setOnClickListener(new LogoutClickListener(this, 0));
        binding.moviesAll.setOnClickListener(new app.misc.ContextMenuClickListener(this, 2));
        binding.seriesAll.setOnClickListener(new app.ui.listeners.ActionClickListener(this, 2));
        binding.kidsAll.setOnClickListener(new com.quareto.ui.search.ViewClickListener(this, 2));
        binding.popularAll.setOnClickListener(new HomeButtonClickListener(this, 1));
        binding.networksAll.setOnClickListener(new HomeButtonClickListener(this, 0));
        binding.castAll.setOnClickListener(v -> showCasters());
        binding.streamingAll.setOnClickListener(new GenresDialogClickListener(this, 0));
        binding.episodesAll.setOnClickListener(new GenresDialogClickListener(this, 1));
        binding.menuButton.setOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));
        binding.navView.setNavigationItemSelectedListener(new MenuActionHandler(this));
        binding.notificationsButton.setOnClickListener(new app.ui.listeners.MultiClickListener(this, 3));
        binding.notificationsButton.setOnLongClickListener(new LongClickSubscribeListener(this));
        binding.swipeRefreshLayout.setOnRefreshListener(new DispatchingListener(this, 2));
        binding.featuredList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.continueWatchingRecycler.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        bindDrawerHeader();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindHeaderAndObservers();
        loadNativeAd();
        searchAdapter.registerAdapterDataObserver(binding.featuredIndicator.getAdapterDataObserver());
        observerRegistered = true;
    }

    /** Loads the AppLovin MAX native ad when the settings turn native ads on and name its unit. */
    public void loadNativeAd() {
        releaseNativeAd();
        com.quareto.data.model.settings.Settings settings = settingsManager.getSettings();
        if (settings != null && settings.getNativeAds() == 1 && settings.getNativeId() != null) {
            nativeAdLoader = new com.applovin.mediation.nativeAds.MaxNativeAdLoader(settings.getNativeId(), requireActivity());
            nativeAdLoader.setNativeAdListener(new NativeAdLoadListener(this));
            nativeAdLoader.loadAd();
        }
    }

    /** Destroys the native ad and its loader, if any. */
    private void releaseNativeAd() {
        if (nativeAdLoader != null) {
            if (maxAd != null) {
                nativeAdLoader.destroy(maxAd);
            }
            nativeAdLoader.destroy();
            nativeAdLoader = null;
        }
        maxAd = null;
    }

    /** The rows' adapters, each with what it shares with the screen. */
    private void makeAdapters() {
        liveAdapter = new CollectionAdapter();
        previewAdapter = new NetworkAdapter();
        previewAdapter.titles.handler = dataManager;
        previewAdapter.titles.callbacks = new app.listeners2.ContentRepository();
        castAdapter = new cast.CastAdapter(requireActivity(), dataManager.api);
        categoryAdapter = new CastAdapter();
        featuredAdapter = new FeaturedAdapter();
        moviesAdapter = new EpisodesAdapter();
        channelAdapter.apiService = remoteSettings;
        channelAdapter.authManager = authManager;
        channelAdapter.tokenManager = sessionManager;
        streamingGenresRow = new PremiumHandler();
        latestAdapter = new LatestStreamingAdapter();
        streamingGenresAdapter = new com.quareto.ui.streaming.StreamingGenresHomeAdapter(requireActivity());
        searchAdapter = new DetailsFragment();
        searchAdapter.context = requireActivity();
        searchAdapter.presenter = new presenter.MediaDialogPresenter(searchAdapter.context);
        searchAdapter.settingsManager = remoteSettings;
        searchAdapter.settingsProvider = remoteSettings;
        searchAdapter.tokenManager = sessionManager;
        searchAdapter.featuredRepository = dataManager;
        searchAdapter.userSession.setValue(authManager);
        rowContinue = new GenericAdapter(requireActivity());
        rowTrending = new GenericAdapter(requireActivity());
        rowRecommended = new GenericAdapter(requireActivity());
        rowChannels = new GenericAdapter(requireActivity());
        rowMovies = new GenericAdapter(requireActivity());
        rowSeries = new GenericAdapter(requireActivity());
        rowSports = new GenericAdapter(requireActivity());
        rowKids = new GenericAdapter(requireActivity());
        rowNews = new GenericAdapter(requireActivity());
        rowDocs = new GenericAdapter(requireActivity());
        rowPopular = new GenericAdapter(requireActivity());
        rowFavorites = new GenericAdapter(requireActivity());
        carouselAdapter = new app.listeners.MovieStreamController(requireActivity(), authManager);
        carouselAdapter.apiService = settingsManager;
        carouselAdapter.mediaRepository = dataManager;
        carouselAdapter.historyDao = dataManager.historyDao;
    }

    /**
     * Loads the screen's content: the rows from the server (HomeDataObserver), the collections
     * (ListObserver), the titles watched on the device and the notifications. Pull to refresh runs
     * it again.
     */
    public void bindHeaderAndObservers() {
        disposables.add(dataManager.api.getHome()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.rxjava3.observers.DisposableObserver<ke.CommentListResponse>() {
                    final HomeDataObserver rows = new HomeDataObserver(HomeFragment2.this);

                    @Override
                    public void onNext(ke.CommentListResponse response) {
                        rows.a(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rows.onError(e);
                        binding.progressBar.setVisibility(View.GONE);
                        app.misc.AppUtils.showMessage(requireActivity(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        rows.onComplete();
                    }
                }));
        if (remoteSettings.getSettings().getLanguagesEnabled() == 1) {
            dataManager.api.getLanguages()
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ItemListObserver(this));
        }
        if (remoteSettings.getSettings().getCollectionsEnabled() == 1) {
            dataManager.api.getCollections()
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ListObserver(this));
        }
        observeMoviesList();
        refresh();
    }

    /** Shows the titles watched on the device in the continue-watching row (StreamingDispatchObserver kind 4). */
    public void observeMoviesList() {
        // The old observer goes before the list is read again: each list is reversed once.
        moviesViewModel.historyList.removeObservers(getViewLifecycleOwner());
        LiveData<java.util.List<com.quareto.data.local.entity.History>> history = moviesViewModel.getHistory();
        history.observe(getViewLifecycleOwner(), new app.ui.observers.StreamingDispatchObserver(this, 4));
    }

    /** Starts (or restarts) the featured slider's auto-scroll. */
    public void startAutoScroll() {
        if (autoScrollHandler == null) {
            autoScrollHandler = new Handler(Looper.getMainLooper());
        }
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
        autoScrollHandler.postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY);
    }

    /** Moves the featured slider to its next item (after the last, back to the first) and goes on. */
    private void scrollFeatured() {
        RecyclerView.LayoutManager layoutManager = binding.featuredList.getLayoutManager();
        int count = searchAdapter.getItemCount();
        if (layoutManager instanceof LinearLayoutManager && count > 1) {
            int current = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            binding.featuredList.smoothScrollToPosition((current + 1) % count);
            autoScrollHandler.postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY);
        }
    }

    /**
     * Shows the titles of a genre section ("see all") in a dialog: genreData, made from genreTitle,
     * loads them once the genre is set.
     */
    public void showMoviesByGenre(String genre, LiveData genreData) {
        android.app.Dialog dialog = new android.app.Dialog(requireActivity(), android.R.style.Theme_DeviceDefault_NoActionBar);
        dialog.setContentView(R.layout.dialog_movies_by_genres);
        ((android.widget.TextView) dialog.findViewById(R.id.movietitle)).setText(genre);
        RecyclerView list = dialog.findViewById(R.id.rv_movies_genres);
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseClickListener(dialog, 0));
        genreData.observe(getViewLifecycleOwner(), new GridLayoutObserver(this, list));
        genreTitle.setValue(genre);
        dialog.show();
    }

    /** Shows all the casters in a dialog's grid, paged (GridListObserver); a caster opens their titles. */
    public void showCasters() {
        android.app.Dialog dialog = new android.app.Dialog(requireActivity(), android.R.style.Theme_DeviceDefault_NoActionBar);
        dialog.setContentView(R.layout.dialog_movies_by_genres);
        ((android.widget.TextView) dialog.findViewById(R.id.movietitle)).setText(R.string.popular_casters);
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 0));
        new androidx.paging.LivePagedListBuilder<>(new app.paging.WholeListSource<>(() -> dataManager.api.getCasters().blockingFirst()),
                app.misc.AppUtils.defaultPagedListConfig).build()
                .observe(getViewLifecycleOwner(), new GridListObserver(this, dialog.findViewById(R.id.rv_movies_genres),
                        new app.credits.CastDetailsPresenter(requireActivity())));
        dialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(requireActivity());
        broadcasts.registerReceiver(refreshReceiver, new IntentFilter(ACTION_REFRESH));
        broadcasts.registerReceiver(notificationReceiver, new IntentFilter(ACTION_NOTIFICATION));
    }

    @Override
    public void onResume() {
        super.onResume();
        session = sessionManager.getToken();
        // Signed in: sign out is offered; signed out: sign in.
        boolean signedIn = session.getAccessToken() != null;
        binding.signIn.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        binding.signOut.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        loadUserInfo();
        // Back from the player (or any screen): the row shows what was just watched.
        observeMoviesList();
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(requireActivity());
        broadcasts.unregisterReceiver(refreshReceiver);
        broadcasts.unregisterReceiver(notificationReceiver);
        if (autoScrollHandler != null) {
            autoScrollHandler.removeCallbacks(autoScrollRunnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
        releaseNativeAd();
    }

    /**
     * Gets the server's answer to the sign-out, which the screen does not wait for: the session
     * on the device is cleared whatever it says, so a failure is only logged.
     */
    public static final class EmptyUserInfoCallback implements io.reactivex.rxjava3.core.Observer<com.quareto.data.model.auth.UserAuthInfo> {

        @Override
        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        }

        @Override
        public void onNext(com.quareto.data.model.auth.UserAuthInfo info) {
            android.util.Log.d("HomeFragment2", "signed out: " + info.getMessage());
        }

        @Override
        public void onError(Throwable e) {
            android.util.Log.w("HomeFragment2", "sign-out not confirmed by the server", e);
        }

        @Override
        public void onComplete() {
        }
    }
}
