package com.quareto.ui.base;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import api.ApiService;

import com.quareto.R;
import com.quareto.di.Injectable;

import core.ActivityInitializer;

/**
 * The main screen that the splash and the first launch lead to. Its content (home, browse,
 * search, downloads) comes with later screens; here it shows the app's frame.
 */
public class BaseActivity extends AppCompatActivity implements Injectable {

    /** The tag of the home screen among the fragments. */
    public static final String HOME_TAG = "home";

    public ApiService settingsManager;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor sharedPreferencesEditor;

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
    }

    /** Shows fragment over the screen's content; back returns to what was shown before. */
    public void showFragment(androidx.fragment.app.Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.base_root, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
