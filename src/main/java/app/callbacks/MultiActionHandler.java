/*
 * Puts several unrelated callbacks in one class, driven by a target object and, for accept only, a
 * kind code. accept either logs a login error or, for a browser download request, stops the page
 * and opens the add-download screen with the request's URL. onConfigureTab sets the browse tab
 * titles from settings, and the Firebase factory builds a heartbeat controller. The remaining
 * methods forward to a rewarded ad, an analytics listener, a country picker or a player UI
 * refresh. Each method casts target to the type it needs, so an instance serves only the callback
 * it was created for.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.mobilefuse.sdk.MobileFuseRewardedAd;
import com.mobilefuse.sdk.internal.Callback;
import com.quareto.R;
import com.quareto.ui.downloadmanager.ui.adddownload.AddDownloadActivity;
import com.quareto.ui.downloadmanager.ui.adddownload.AddInitParams;
import com.quareto.ui.downloadmanager.ui.browser.BrowserActivity;
import com.quareto.ui.downloadmanager.ui.browser.BrowserViewModel;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.viewmodels.LoginViewModel;
import com.paypal.pyplcheckout.ui.feature.address.view.adapter.AdapterItemClickListener;
import com.paypal.pyplcheckout.ui.feature.address.view.customview.PayPalCountryPickerBody;

import java.util.concurrent.Executor;

import reactive.ValueConsumer;
import logging.Logger2;
import io.reactivex.rxjava3.functions.Action;
import app.tasks.ResultCallback;
import home.BrowseFragment;

// This class contains multiple callback-like implementations:
// ResultCallback, ValueConsumer, ListenerSet.Event, ComponentFactory, Callback,
// AdapterItemClickListener, TabConfigurationStrategy (tabs), Action
public final class MultiActionHandler implements ResultCallback, ValueConsumer,
        ListenerSet.Event, ComponentFactory, Callback, AdapterItemClickListener,
        TabLayoutMediator.TabConfigurationStrategy, Action {

    /**
     * Only accept reads this: 0 selects the login-error branch, and every other value selects the
     * browser download branch.
     */
    public final int kind;
    /**
     * Its type depends on the callback: LoginViewModel, BrowserActivity, BrowseFragment,
     * Qualified, MobileFuseRewardedAd, EventTime, PayPalCountryPickerBody or EasyPlexMainPlayer.
     */
    public final Object target;

    public MultiActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a(ComponentContainer container) {
        // The controller is built from values the container supplies, and its executor is looked
        // up under the Qualified key held in target.
        return new DefaultHeartBeatController(
                container.a(Context.class),
                container.a(FirebaseApp.class).f(),
                container.b(HeartBeatConsumer.class),
                container.c(UserAgentPublisher.class),
                (Executor) container.f((Qualified) target));
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                LoginViewModel vm = (LoginViewModel) target;
                Throwable t = (Throwable) obj;
                // This only dereferences the view model, so a null target fails here; only the
                // error message is logged.
                vm.getClass();
                Object[] args = {t.getMessage()};
                Logger2.logger.e("In onError()%s", args);
                break;
            default:
                // browser navigation event
                BrowserViewModel.DownloadRequestEvent event = (BrowserViewModel.DownloadRequestEvent) obj;
                BrowserActivity activity = (BrowserActivity) target;
                BrowserViewModel viewModel = activity.viewModel;
                WebView webView = activity.webView;
                viewModel.getClass();
                // The page is stopped and its state reset to UNKNOWN whether or not the event
                // carries a URL.
                webView.stopLoading();
                viewModel.isStopped = true;
                viewModel.pageState.postValue(BrowserViewModel.PageState.UNKNOWN);
                String url = event.url;
                // With a null URL the page stays stopped and no screen opens. Otherwise the URL
                // goes into AddInitParams under the init_params extra, and AddDownloadActivity is
                // started for a result with request code 0.
                if (url != null) {
                    AddInitParams initParams = new AddInitParams();
                    initParams.url = url;
                    Intent intent = new Intent(activity, AddDownloadActivity.class);
                    intent.putExtra("init_params", initParams);
                    activity.startActivityForResult(intent, 0);
                    return;
                }
                break;
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        BrowseFragment fragment = (BrowseFragment) target;
        // Positions 0 and 1 are always movies and series. Position 2 is anime when that setting is
        // 1, otherwise streaming when the streaming setting is 1, and otherwise gets no title.
        // Position 3 is streaming. For example, anime 0 with streaming 1 gives tab 2 the streaming
        // title.
        if (position == 0) {
            String title = fragment.getResources().getString(R.string.movies);
            tab.setText(title);
            return;
        } else if (position == 1) {
            String title = fragment.getResources().getString(R.string.series);
            tab.setText(title);
            return;
        } else if (position == 2) {
            int cfg = fragment.preferences.getSettings().getAnime().intValue();
            if (cfg == 1) {
                String title = fragment.getResources().getString(R.string.animes);
                tab.setText(title);
                return;
            } else {
                cfg = fragment.preferences.getSettings().getStreaming();
                if (cfg == 1) {
                    String title = fragment.getResources().getString(R.string.streaming);
                    tab.setText(title);
                    return;
                }
            }
        } else if (position == 3) {
            String title = fragment.getResources().getString(R.string.streaming);
            tab.setText(title);
            return;
        } else {
            // Positions above 3 get no title; this call only dereferences the fragment.
            fragment.getClass();
        }
    }

    @Override
    public void call(Object arg) {
        // Callback for the rewarded ad
        MobileFuseRewardedAd ad = (MobileFuseRewardedAd) target;
        String requestId = (String) arg;
        // arg must be a String request id, or the cast throws before the ad is touched.
        MobileFuseRewardedAd.c(ad, requestId);
    }

    /**
     * ListenerSet calls this once for each listener; target holds the EventTime passed to every
     * one of them.
     */
    @Override
    public void invoke(Object analyticsListener) {
        ((AnalyticsListener) analyticsListener).onDrmKeysLoaded((AnalyticsListener.EventTime) target);
    }

    @Override
    public void onItemClicked(String item) {
        PayPalCountryPickerBody.a((PayPalCountryPickerBody) target, item);
    }

    @Override
    public void run() {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
        // Same player refresh as in CallbackAdapter2.run, with playerState read when the action
        // runs.
        player.uiController.update(player.playerState);
    }
}
