/*
 * Shows the splash screen, waits splashDelay milliseconds on a single-threaded scheduler, then
 * decides where the app goes next. onCreate injects dependencies, binds the layout to
 * splashViewModel, records current connectivity in it and schedules the first delayed task. The
 * static navigateOnLaunch does the routing: with no connection it opens BaseActivity and finishes;
 * with one it loads the remote splash image and then shows a full-screen dialog naming the app in
 * applicationInfo, closes the app when the remote VPN setting is 1 and vpnActive is set, or
 * schedules a further delayed task. onDestroy shuts the scheduler down, which blocks that further
 * scheduling.
 */
package com.quareto.ui.splash;

import databinding.ActivitySplashBinding;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cache.CacheStrategy;

import core.ActivityInitializer;

import data.AdManager;
import api.ApiService;
import data.AppPreferences;

import app.misc.ApiConfig;
import app.misc.AppUtils;
import app.misc.GlideRequests;
import app.misc.GlideRequest;

import model.SplashModel;

import settings.NavSettings;

import app.ui.listeners.MultiClickListener;

import transition.TransitionOptions;

import window.WindowUtils;

import com.applovin.impl.av_2;
import com.bumptech.glide.c_2;
import com.facebook.appevents.f_2;
import com.quareto.R;
import com.quareto.di.Injectable;
import com.quareto.ui.base.BaseActivity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity implements Injectable {
    public SplashModel viewBinding;

    public ActivitySplashBinding binding;
    /**
     * Milliseconds; set to 500 in onCreate and used both for the first scheduled task and for the
     * one navigateOnLaunch schedules.
     */
    public long splashDelay;
    /**
     * One worker thread, so scheduled tasks run one after another and off the main thread; shut
     * down in onDestroy.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Read only by navigateOnLaunch, together with the remote VPN setting; nothing in this class
     * sets it.
     */
    public boolean vpnActive;
    public static final int INITIAL_STATE = 0;

    public ViewModelProvider.Factory viewModelFactory;
    public AdManager adManager;
    public ApiService remoteConfig;
    /**
     * When non-null, navigateOnLaunch shows the detection dialog instead of checking the VPN or
     * scheduling another task.
     */
    @Nullable
    public ApplicationInfo applicationInfo;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public AppPreferences billingHelper;

    public NavSettings splashViewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        binding = (ActivitySplashBinding) DataBindingUtil.c(R.layout.activity_splash, this);
        String x = ApiConfig.sessionKey;
        // Must be set before the schedule call below, which reads it.
        this.splashDelay = 500;
        binding.setNavSettings(splashViewModel);
        // Connectivity is sampled once here for the layout; navigateOnLaunch checks it again
        // itself instead of reading this flag.
        splashViewModel.connected.set(AppUtils.isConnected(getApplicationContext()));
        com.mobilefuse.sdk.mraid.g_2 runnable = new com.mobilefuse.sdk.mraid.g_2(this, 4);
        // Runs the task once, splashDelay (500) milliseconds after onCreate, on the scheduler's
        // thread.
        scheduler.schedule( runnable, splashDelay, TimeUnit.MILLISECONDS);
        binding.actionButton.setOnClickListener(new com.paypal.pyplcheckout.ui.feature.home.customviews.a_2(this, 1));
    }

    @Override
    protected void onDestroy() {
        // shutdownNow drops any task still waiting and makes isShutdown true, which
        // navigateOnLaunch checks before scheduling again.
        scheduler.shutdownNow();
        super.onDestroy();
    }


    /**
     * Routes the user away from the splash screen. It checks connectivity itself on each call, so
     * a connection lost since onCreate still leads to BaseActivity.
     */
    public static void navigateOnLaunch(SplashActivity activity) {
        if (AppUtils.isConnected(activity.getApplicationContext())) {
            AppUtils.setupLayout(activity.getApplicationContext(), activity.binding.container);

            AppUtils.setFullscreen(activity, true, INITIAL_STATE);

            ((GlideRequest) ((GlideRequests) c_2.f(activity.getApplicationContext())).asDrawable()
                    .load(activity.remoteConfig.getSettings().getSplashImage()))
                    .centerCrop()
                    .diskCacheStrategy(CacheStrategy.ALL)
                    .transition(TransitionOptions.crossFade())
                    .dontAnimate()
                    .into(activity.binding.logoImage);

            // A non-null applicationInfo takes priority over the VPN check: the dialog is shown
            // and nothing further is scheduled from here.
            if (null != activity.applicationInfo) {
                String appname = activity.applicationInfo.loadLabel( activity.getPackageManager()).toString();
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_sniffer);
                dialog.setCancelable(true);
                WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialog.getWindow(), INITIAL_STATE);
                f_2.e(dialog, lp);
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.findViewById(R.id.bt_close).setOnClickListener(new androidx.mediarouter.app.b_2(activity,1));
                dialog.findViewById(R.id.bt_getcode).setOnClickListener(new MultiClickListener(activity, 1));
                ((TextView)dialog.findViewById(R.id.app_sniffer_name)).setText(appname + " Detected !");
                dialog.show();
                // Pushes lp, with its MATCH_PARENT width and height, onto the shown dialog's
                // window; the edits to lp above have no effect until this call.
                dialog.getWindow().setAttributes(lp);
            } else {
                // Both conditions are needed: the remote setting alone, or an active VPN alone,
                // lets startup continue.
                if (activity.remoteConfig.getSettings().getVpn() == 1 && activity.vpnActive) {
                    // finishAffinity closes this activity and those below it in the same task; the
                    // toast is shown afterwards, using the activity as its context.
                    activity.finishAffinity();
                    Toast.makeText(activity, R.string.vpn_message, Toast.LENGTH_SHORT).show();
                } else if (!activity.scheduler.isShutdown()) {
                    // A splash destroyed meanwhile leaves the next step to the one created after it.
                    av_2 runnable = new av_2(activity, 5);
                    activity.scheduler.schedule(runnable, activity.splashDelay, TimeUnit.MILLISECONDS);
                }
            }
        } else {
            // Without a connection the remote settings are not read at all; the app goes straight
            // to BaseActivity and the splash leaves the back stack.
            activity.startActivity(new Intent(activity, BaseActivity.class));
            activity.finish();
        }
    }
}
