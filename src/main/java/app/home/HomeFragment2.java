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

    @Inject
    public ApiService remoteSettings;
    @Inject
    public AuthManager authManager;
    @Inject
    public RegisterViewModel sessionManager;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public FragmentHomeBinding binding;

    public HomeViewModel homeViewModel;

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
        refresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBinding.bind(inflater.inflate(R.layout.fragment_home, container, false));
        return binding.getRoot();
    }
}
