package com.quareto.ui.base;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import api.ApiService;

import com.quareto.R;
import com.quareto.di.Injectable;
import com.quareto.ui.receiver.NetworkChangeReceiver;
import com.quareto.ui.viewmodels.HomeViewModel;

import connectivity.ActivityHost;

import core.ActivityInitializer;

/**
 * The main screen that the splash and the first launch lead to: it shows the home screen, the
 * search and browse screens of its bottom navigation, and the screens the home opens over them. While it is started, NetworkChangeReceiver reports the network's
 * changes to it (viewModel.connectionStatus, and the offline dialog connectionDialog).
 */
public class BaseActivity extends AppCompatActivity implements Injectable, ActivityHost {

    /** The tag of the home screen among the fragments. */
    public static final String HOME_TAG = "home";
    /** The tags of the search and browse screens. */
    public static final String DISCOVER_TAG = "discover";
    public static final String BROWSE_TAG = "browse";
    /** The tag of the live TV tab. */
    public static final String LIVE_TAG = "live";
    /** The flags of the main screen's dialogs (none); their close buttons read it. */
    public static final int DIALOG_FLAG = 0;

    public ApiService settingsManager;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor sharedPreferencesEditor;
    /** The main screen's view model: connectionStatus is false while the device is offline. */
    public HomeViewModel viewModel;
    /** The dialog shown while the device is offline (null: none yet). */
    public android.app.Dialog connectionDialog;
    public final NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();
    /** The main screen's sections: home, search, browse. */
    public com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        if (savedInstanceState == null) {
            // The home screen is the main screen's first content.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.base_root, new app.home.HomeFragment2(), HOME_TAG)
                    .commit();
        }
        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnItemSelectedListener(item -> {
            show(item.getItemId());
            return true;
        });
    }

    /** Shows the screen of a bottom navigation entry (home, search, browse) in place of the one shown. */
    void show(int entry) {
        androidx.fragment.app.Fragment screen = entry == R.id.navigation_discover ? new com.quareto.ui.search.DiscoverFragment()
                : entry == R.id.navigation_browse ? new app.ui.browse.BrowseFragment() : new app.home.HomeFragment2();
        String tag = entry == R.id.navigation_discover ? DISCOVER_TAG : entry == R.id.navigation_browse ? BROWSE_TAG : HOME_TAG;
        if (entry == R.id.navigation_live) {
            screen = new com.quareto.ui.streaming.StreamingFragment();
            tag = LIVE_TAG;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.base_root, screen, tag).commit();
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onStart() {
        super.onStart();
        networkChangeReceiver.activity = this;
        registerReceiver(networkChangeReceiver, new android.content.IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(networkChangeReceiver);
        networkChangeReceiver.activity = null;
    }

    /** Shows fragment over the screen's content; back returns to what was shown before. */
    public void showFragment(androidx.fragment.app.Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.base_root, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
