package com.quareto.ui.settings;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import api.ApiService;

import app.listeners3.AspectRatioDialogListener;
import app.listeners3.AutoplayToggleListener;
import app.listeners3.ExtensionsToggleListener;
import app.listeners3.OptionClickListener;
import app.listeners3.PushNotificationToggleListener;
import app.listeners3.SoftwareExtensionsToggleListener;
import app.listeners3.UserInfoObserver;
import app.listeners3.WifiCheckToggleListener;
import app.managers.AuthManager;

import com.quareto.R;
import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.data.model.settings.Settings;
import com.quareto.di.Injectable;
import com.quareto.ui.splash.SplashActivity;

import core.ActivityInitializer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import settings.NavSettings;

/**
 * The settings screen: the signed-in account with its plan (UserInfoObserver) and the ways to
 * subscribe (plans, coupon) or cancel, the devices, the player's choices (aspect ratio, autoplay,
 * decoder extensions, Wi-Fi only), the subtitles' size and background, push notifications, and
 * clearing the cache, the watch history and My List. Each choice is kept in the app's preferences,
 * where the screens that use it read it.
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

    /** The player's aspect ratios, as the choice is kept ("player_aspect_ratio"). */
    public static final String[] ASPECT_RATIOS = {"default", "fit", "fill", "zoom", "16:9", "4:3"};

    @Inject
    public ApiService settingsRepository;
    @Inject
    public app.database.HistoryDao history;
    /** settingsRepository under the name the plans dialog reads. */
    public ApiService settingsProvider;
    /** settingsRepository under the name the about dialog reads. */
    public ApiService settingsManager;
    /** settingsRepository under the name the account's device check reads. */
    public ApiService appConfig;
    /** Loads the subscription plans (result) for the plans dialog. */
    public com.quareto.ui.viewmodels.SettingsViewModel settingsViewModel;
    /** The titles' repository and the cast session that the cast queue button (kind 6) opens. */
    @Inject
    public app.repository.MediaRepository repository;
    /** repository under the name the manage-devices button reads. */
    public app.repository.MediaRepository mediaRepository;
    /** The signed-in user (access token) that managing devices needs. */
    public AuthManager authManager;
    /** authManager under the name the account views (the watching profile) and the coupon read. */
    public AuthManager sessionManager;
    /** The user's side of the API: the coupon is redeemed through it. */
    public repository.AnimeRepository animeRepository;
    /** Whether a user is signed in (loggedIn), as the account views show. */
    public NavSettings loadingState;
    public com.google.android.gms.cast.framework.CastSession session;
    /** The screen's views, and the app's preferences with their editor (player and subtitle choices). */
    public databinding.ActivitySettingBinding binding;
    public android.content.SharedPreferences preferences;
    public android.content.SharedPreferences.Editor preferencesEditor;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        binding = databinding.ActivitySettingBinding.bind(((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        preferences = repository.preferences;
        preferencesEditor = preferences.edit();
        session = com.google.android.gms.cast.framework.CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();

        binding.subtitleSizeText.setText(String.format(getString(R.string.current_subtitle), preferences.getString("subs_size", "16f")));
        binding.subtitleBackgroundText.setText(String.format(getString(R.string.current_color), preferences.getString("subs_background", "Transparent")));
        binding.aspectRatioText.setText(String.format(getString(R.string.current_aspect_ratio), preferences.getString("player_aspect_ratio", "default")));
        binding.autoplaySwitch.setChecked(preferences.getBoolean("autoplay_check", true));
        binding.extensionsSwitch.setChecked(preferences.getBoolean("enable_extentions", false));
        binding.softwareExtensionsSwitch.setChecked(preferences.getBoolean("enable_software_extentions", false));
        binding.wifiSwitch.setChecked(preferences.getBoolean("wifi_check", false));
        binding.pushNotificationSwitch.setChecked(preferences.getBoolean("switch_push_notification", true));
        binding.autoplaySwitch.setOnCheckedChangeListener(new AutoplayToggleListener(this));
        binding.extensionsSwitch.setOnCheckedChangeListener(new ExtensionsToggleListener(this));
        binding.softwareExtensionsSwitch.setOnCheckedChangeListener(new SoftwareExtensionsToggleListener(this));
        binding.wifiSwitch.setOnCheckedChangeListener(new WifiCheckToggleListener(this));
        binding.pushNotificationSwitch.setOnCheckedChangeListener(new PushNotificationToggleListener(this));

        binding.aspectRatioLayout.setOnClickListener(view -> showAspectRatios());
        binding.subtitleSizeLayout.setOnClickListener(new com.quareto.ui.search.SearchOptionClickListener(this, 2));
        binding.subtitleBackgroundLayout.setOnClickListener(new OptionClickListener(this, 0));

        settingsViewModel.loadPlans();
        binding.plansButton.setOnClickListener(new app.home.ProfileNavigationClickListener(this, 4));
        binding.couponButton.setOnClickListener(view -> showCouponDialog());
        binding.devicesButton.setOnClickListener(new app.ui.listeners.DialogClickListener(this, 5));
        binding.clearCacheButton.setOnClickListener(view -> showConfirmation(R.string.clear_cache, R.string.clear_cache_message,
                dialog -> new app.home.DialogClickListener(1, this, dialog)));
        binding.clearHistoryButton.setOnClickListener(view -> showConfirmation(R.string.clear_history, R.string.clear_history_message,
                dialog -> new app.ui.listeners2.DialogActionClickListener(3, this, dialog)));
        binding.clearMyListButton.setOnClickListener(view -> showConfirmation(R.string.clear_mylist, R.string.clear_mylist_message,
                dialog -> new app.home.ActionClickListener(2, this, dialog)));
        binding.downloadSettingsButton.setOnClickListener(new app.ui.listeners.ActionClickListener(this, 5));
        binding.languageButton.setOnClickListener(new app.home.ViewClickListener(this, 1));
        binding.reloadSettingsButton.setOnClickListener(new app.ui.listeners.MultiClickListener(this, 5));
        binding.aboutButton.setOnClickListener(new com.quareto.ui.search.ViewClickListener(this, 4));
        showSettings(settingsRepository.getSettings());
        loadAccount();
    }

    /** Asks the server for the signed-in user: UserInfoObserver shows them, or the sign-in prompt. */
    public void loadAccount() {
        mediaRepository.api.getUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoObserver(this));
    }

    public void showSettings(Settings settings) {
        TextView version = findViewById(R.id.settings_app_version);
        version.setText(getString(R.string.settings_app_version,
                settings.getAppVersion() != null ? settings.getAppVersion() : ""));
    }

    /** The aspect ratio choices; the one picked is kept (AspectRatioDialogListener). */
    private void showAspectRatios() {
        ArrayList<String> choices = new ArrayList<>(java.util.Arrays.asList(ASPECT_RATIOS));
        new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                .setTitle(R.string.aspect_ratio)
                .setCancelable(true)
                .setItems(choices.toArray(new String[0]), new AspectRatioDialogListener(this, choices))
                .show();
    }

    /** The coupon dialog: its button redeems the code typed (DialogActionClickListener's coupon kind). */
    private void showCouponDialog() {
        Dialog dialog = new Dialog(this);
        com.applovin.impl.gy_2.c(dialog, 1, R.layout.dialog_coupon, true);
        EditText code = dialog.findViewById(R.id.et_coupon);
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new app.listeners.DialogActionClickListener(this, dialog, code));
        dialog.findViewById(R.id.bt_close).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /** Asks before an action: the confirm button is the listener made for the dialog. */
    private void showConfirmation(int title, int message, java.util.function.Function<Dialog, android.view.View.OnClickListener> confirm) {
        Dialog dialog = new Dialog(this);
        com.applovin.impl.gy_2.c(dialog, 1, R.layout.dialog_settings_confirm, true);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(confirm.apply(dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Shows the plan under the account: its name and how it was paid (PayPal, Stripe, a coupon),
     * or, once ended, that the subscription has ended.
     */
    public static void showPremiumInfo(SettingsActivity activity, UserAuthInfo info, boolean ended) {
        String plan = info.getPlanName() != null ? info.getPlanName() : activity.getString(R.string.free);
        String type = info.getType() != null && !info.getType().isEmpty() ? " (" + info.getType() + ")" : "";
        activity.binding.planText.setText(ended ? activity.getString(R.string.subscription_ended) : plan + type);
        activity.binding.planText.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Ends the user's subscription on the server: a Stripe one through its own route, any other
     * through the PayPal one. On success the plan shows as ended and, with restart, the app starts
     * again at the splash (which reads the account anew); a refusal shows the server's message.
     */
    public static void cancelSubscription(SettingsActivity activity, UserAuthInfo info, boolean restart) {
        io.reactivex.rxjava3.core.Observable<UserAuthInfo> request = "stripe".equals(info.getType())
                ? activity.animeRepository.api.cancelStripeSubscription()
                : activity.animeRepository.api.cancelSubscription();
        activity.disposables.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    activity.authManager.saveUserInfo(user);
                    showPremiumInfo(activity, user, true);
                    Toast.makeText(activity, R.string.subscription_ended, Toast.LENGTH_SHORT).show();
                    if (restart) {
                        activity.startActivity(new Intent(activity, SplashActivity.class));
                        activity.finish();
                    }
                }, error -> Toast.makeText(activity, com.quareto.ui.viewmodels.LoginViewModel.errorMessage(error), Toast.LENGTH_SHORT).show()));
    }

    /** Deletes a file, or a folder with everything in it; true when it is gone. */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        File[] children = dir.isDirectory() ? dir.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                if (!deleteDir(child)) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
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
