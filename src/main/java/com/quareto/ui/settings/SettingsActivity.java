package com.quareto.ui.settings;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import api.ApiService;

import com.quareto.R;
import com.quareto.data.local.HistoryStore;
import com.quareto.data.model.settings.Settings;
import com.quareto.di.Injectable;

import core.ActivityInitializer;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

/**
 * The settings screen. It shows the app's settings as the server last sent them, and can load them
 * again (settingsRepository.load() with a LoadObserver).
 */
public class SettingsActivity extends AppCompatActivity implements Injectable {
    /** Request code of the screens this one starts for a result. */
    public static final int REQUEST_CODE = 0;
    public static final int NO_FLAGS = 0;
    /** NO_FLAGS under the name the about dialog's listener reads. */
    public static final int DEFAULT_FLAG = NO_FLAGS;
    /** NO_FLAGS under the name the dialogs' dismiss listener reads. */
    public static final int v = NO_FLAGS;
    /** NO_FLAGS under the name the plans dialog's close button reads. */
    public static final int state = NO_FLAGS;

    @Inject
    public ApiService settingsRepository;
    @Inject
    public HistoryStore history;
    /** settingsRepository under the name the plans dialog reads. */
    public ApiService settingsProvider;
    /** settingsRepository under the name the about dialog reads. */
    public ApiService settingsManager;
    /** Loads the subscription plans (result) for the plans dialog. */
    public com.quareto.ui.viewmodels.SettingsViewModel settingsViewModel;
    /** The titles' repository and the cast session that the cast queue button (kind 6) opens. */
    @Inject
    public app.repository.MediaRepository repository;
    /** repository under the name the manage-devices button reads. */
    public app.repository.MediaRepository mediaRepository;
    /** The signed-in user (access token) that managing devices needs. */
    public app.managers.AuthManager authManager;
    public com.google.android.gms.cast.framework.CastSession session;
    /** The screen's views, and the app's preferences with their editor (player and subtitle choices). */
    public databinding.ActivitySettingBinding binding;
    public android.content.SharedPreferences preferences;
    public android.content.SharedPreferences.Editor preferencesEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        binding = databinding.ActivitySettingBinding.bind(((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        preferences = repository.preferences;
        preferencesEditor = preferences.edit();
        binding.subtitleSizeText.setText(String.format(getString(R.string.current_subtitle), preferences.getString("subs_size", "16f")));
        session = com.google.android.gms.cast.framework.CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        settingsViewModel.loadPlans();
        findViewById(R.id.btn_plans).setOnClickListener(new app.home.ProfileNavigationClickListener(this, 4));
        showSettings(settingsRepository.getSettings());
    }

    public void showSettings(Settings settings) {
        TextView version = findViewById(R.id.settings_app_version);
        version.setText(getString(R.string.settings_app_version,
                settings.getAppVersion() != null ? settings.getAppVersion() : ""));
    }

    /** Gets the settings loaded again from the server: shows them, or the error's message. */
    public static final class LoadObserver implements Observer<Settings> {
        public final SettingsActivity activity;

        public LoadObserver(SettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Settings settings) {
            activity.showSettings(settings);
            Toast.makeText(activity, R.string.settings_updated, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(Throwable e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {
        }
    }
}
