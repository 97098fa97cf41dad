package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import api.ApiService;
import app.managers.AuthManager;
import app.managers.RegisterViewModel;
import app.paging.Plan2;

import com.quareto.R;
import com.quareto.di.Injectable;
import com.quareto.ui.viewmodels.HomeViewModel;

import databinding.FragmentHomeBinding;

import javax.inject.Inject;

/**
 * The home screen. Its listeners read the settings (remoteSettings), the signed-in user
 * (authManager) and send suggestions through homeViewModel.
 */
public class HomeFragment2 extends Fragment implements Injectable {

    /** The paging settings of the home screen's paged lists: 12 a page, no placeholders. */
    public static final Plan2.AdConfig2 adRequestConfig;

    static {
        Plan2.AdConfig2.AdConfigBuilder builder = new Plan2.AdConfig2.AdConfigBuilder();
        builder.enabled = false;
        builder.size(12);
        builder.width = 12;
        builder.height = 12;
        adRequestConfig = builder.build();
    }

    /** adRequestConfig under the name the Google sign-out's listener reads. */
    public static final Plan2.AdConfig2 adConfig = adRequestConfig;
    /** adRequestConfig under the name the home row listeners read. */
    public static final Plan2.AdConfig2 DEFAULT_AD_CONFIG = adRequestConfig;
    /** adRequestConfig under the name the "new this week" button reads. */
    public static final Plan2.AdConfig2 DEFAULT_CONFIG = adRequestConfig;
    /** adRequestConfig under the name the notifications-deleted toast reads. */
    public static final Plan2.AdConfig2 STATE = adRequestConfig;

    @Inject
    public ApiService remoteSettings;
    @Inject
    public AuthManager authManager;
    @Inject
    public RegisterViewModel sessionManager;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /** The user's side of the API; its requests act for the session the screen shows (session). */
    @Inject
    public repository.AnimeRepository userRepository;
    @Inject
    public app.repository.MediaRepository dataManager;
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
    /** The continue-watching row's adapter. */
    public app.listeners.CarouselAdapter carouselAdapter = new app.listeners.CarouselAdapter();
    /** The app's preferences ("main_account": whether the account's main user is watching). */
    public android.content.SharedPreferences userPrefs;

    public HomeViewModel homeViewModel;
    /** Refreshes the session's token when the server says it expired (SwitchingObserver kind 4). */
    public com.quareto.ui.viewmodels.LoginViewModel loginViewModel;

    /** The notification dialog's list, and the notifications it shows. */
    public final inbox.NotificationManager notificationManager = new inbox.NotificationManager();
    public final inbox.NotificationStore notificationStore = inbox.NotificationStore.get();
    /** Background work started by the screen, disposed with it. */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /** Shows the stored notifications again in the notification list. */
    public void refresh() {
        notificationManager.items = notificationStore.all();
        notificationManager.filteredItems = null;
        notificationManager.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeViewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        moviesViewModel = new ViewModelProvider(this, viewModelFactory).get(com.quareto.ui.viewmodels.MoviesListViewModel.class);
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(com.quareto.ui.viewmodels.LoginViewModel.class);
        googleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(requireActivity(),
                new com.google.android.gms.auth.api.signin.GoogleSignInOptions.Builder(
                        com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
        refresh();
    }

    /** Tells the signed-in user that the verification link went to their email address. */
    public void showEmailVerifyDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(requireActivity())
                .setTitle(R.string.verify_email_title)
                .setMessage(getString(R.string.verify_email_message, authManager.getUserInfo().getEmail()))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBinding.bind(inflater.inflate(R.layout.fragment_home, container, false));
        binding.signIn.setOnClickListener(new LoginPopularClickListener(this, 0));
        binding.signOut.setOnClickListener(new LogoutLoginClickListener(this, 0));
        binding.popularSeriesAll.setOnClickListener(new LoginPopularClickListener(this, 1));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        session = sessionManager.getToken();
        // Signed in: sign out is offered; signed out: sign in.
        boolean signedIn = session.getAccessToken() != null;
        binding.signIn.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        binding.signOut.setVisibility(signedIn ? View.VISIBLE : View.GONE);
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
