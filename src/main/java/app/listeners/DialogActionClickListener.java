/*
 * Handles the action button of three dialogs, picking the work by type: type 0 shows a rewarded ad
 * from whichever network the server settings name, type 1 starts a stream on the streaming screen,
 * and any other type redeems a coupon code. The SettingsActivity constructor fixes type 2 for the
 * coupon dialog, while the general constructor takes any owner, extra and type. owner and extra
 * are stored as Object and cast inside onClick, so each caller must pass the classes its branch
 * expects or a ClassCastException is thrown at click time.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.quareto.R;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.settings.SettingsActivity;
import com.quareto.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import app.misc.AppUtils;
import mainthread.MainScheduler;
import movies.MovieDetailsCallback;
import app.listeners3.LogoutSubscriber;
import api.ApiService;
import repository.AnimeRepository;
import schedulers.AppSchedulers;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int type;
    /**
     * owner is a MovieStreamController.StreamLoader for type 0, a StreamingetailsActivity for type
     * 1, and a SettingsActivity for any other type.
     */
    public final Object owner;
    public final Dialog dialog;
    /**
     * extra is the History for type 0, the stream link String for type 1, and the coupon EditText
     * for any other type.
     */
    public final Object extra;

    public DialogActionClickListener(SettingsActivity owner, Dialog dialog, EditText extra) {
        this.type = 2;
        this.owner = owner;
        this.dialog = dialog;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Object extra = this.extra;
        Object owner = this.owner;
        switch (type) {
            case 0:
                {
                    MovieStreamController.StreamLoader loader = (MovieStreamController.StreamLoader) owner;
                    MovieStreamController controller = loader.outer;
                    // The network name from settings is compared with string resources, so a match
                    // needs the server value to equal the resource text exactly; a name matching
                    // none of them shows no ad, yet the dialog is still dismissed below.
                    String network = controller.apiService.getSettings().getRewardedAdNetwork();
                    Context context = controller.context;
                    boolean isAppLovin = context.getString(R.string.applovin).equals(network);
                    History history = (History) extra;
                    if (isAppLovin) {
                        // The AppLovin ad is shown only if it is already loaded, but the dismiss
                        // listener carrying the loader and history is attached either way.
                        if (controller.maxRewardedAd.isReady()) {
                            controller.maxRewardedAd.showAd();
                        }
                        controller.maxRewardedAd.setListener(new MaxRewardedDismissListener(loader, history));
                    } else {
                        boolean isVungle = context.getString(R.string.vungle).equals(network);
                        ApiService apiService = controller.apiService;
                        if (isVungle) {
                            // Vungle is asked to load and then play the same placement back to
                            // back, and the play listener receives the loader and history.
                            Vungle.loadAd(apiService.getSettings().getVungleRewardedId(), new VungleLoadCallback());
                            Vungle.playAd(apiService.getSettings().getVungleRewardedId(), new AdConfig(),
                                    new VungleShowListener(loader, history));
                        } else if (context.getString(R.string.ironsource).equals(network)) {
                            IronSource.showRewardedVideo(apiService.getSettings().getIronSourceRewardedId());
                            IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardedDismissListener(loader, history));
                        } else if (context.getString(R.string.unityads).equals(network)) {
                            // For Unity Ads this branch only starts a load, passing the loader and
                            // history to the load listener.
                            UnityAds.load(apiService.getSettings().getUnityRewardedId(),
                                    new HistoryAdLoadListener(loader, history));
                        } else if (context.getString(R.string.admob).equals(network)) {
                            RewardedAd rewardedAd = controller.rewardedAd;
                            // When no AdMob ad is loaded the user gets a short toast and no ad;
                            // otherwise the full-screen callback is set before show is called.
                            if (rewardedAd == null) {
                                Toast.makeText(context, "The rewarded ad wasn't ready yet", 0).show();
                            } else {
                                rewardedAd.setFullScreenContentCallback(new RewardedAdCallback(loader));
                                controller.rewardedAd.show((BaseActivity) context,
                                        new RewardSentryListener(loader, history));
                            }
                        } else if (context.getString(R.string.facebook).equals(network)) {
                            // A new Facebook interstitial is built on each click with the rewarded
                            // placement id and loaded with a listener that holds the ad and the
                            // history.
                            InterstitialAd ad = new InterstitialAd(context,
                                    apiService.getSettings().getFacebookRewardedId());
                            InterstitialAdCallback listener = new InterstitialAdCallback(loader, ad, history);
                            ad.loadAd(ad.buildLoadAdConfig().withAdListener(listener).build());
                        } else if (context.getString(R.string.appodeal).equals(network)) {
                            Appodeal.show((BaseActivity) context, 128);
                            Appodeal.setRewardedVideoCallbacks(new RewardedVideoListener(loader, history));
                        } else if (context.getString(R.string.wortise).equals(network)) {
                            controller.wortiseRewardedAd.showAd();
                            controller.wortiseRewardedAd.setListener(new RewardedAdDismissListener(loader, history));
                        }
                    }
                    // Dismiss and the details callback notification run after every network
                    // branch, including the AdMob not-loaded case.
                    dialog.dismiss();
                    ((MovieDetailsCallback) controller.detailsCallback).notifyDismissed();
                    return;
                }
            case 1:
                {
                    StreamingetailsActivity activity = (StreamingetailsActivity) owner;
                    Media media = activity.media;
                    // extra is passed as the stream link with a null third argument, and the
                    // dialog is hidden rather than dismissed.
                    activity.playStream(media, (String) extra, null);
                    dialog.hide();
                    return;
                }
            default:
                {
                    int flag = SettingsActivity.DEFAULT_FLAG;
                    SettingsActivity activity = (SettingsActivity) owner;
                    String couponCode = ((EditText) extra).getText().toString();
                    // An empty code shows a toast and returns with the dialog still open, so the
                    // user can type a code and press again.
                    if (couponCode.isEmpty()) {
                        Toast.makeText(activity.getApplicationContext(),
                                R.string.please_enter_a_coupon_code_before_coutinue, 0).show();
                    } else {
                        AnimeRepository repository = activity.animeRepository;
                        // The user id is sent as String.valueOf of the session user's id.
                        String userId = String.valueOf(activity.sessionManager.getUserInfo().getId());
                        // The request runs on the io scheduler and its result is delivered on the
                        // main thread to a LogoutSubscriber built with the activity and the
                        // dialog; the dialog is not closed here.
                        repository.api.redeemCoupon(couponCode, userId)
                                .subscribeOn(AppSchedulers.io)
                                .observeOn(MainScheduler.get())
                                .subscribe(new LogoutSubscriber(activity, dialog));
                    }
                    return;
                }
        }
    }

    /**
     * General constructor: any type can be set, and owner and extra must match the casts in the
     * branch that type selects.
     */
    public DialogActionClickListener(Object owner, Object extra, Dialog dialog, int type) {
        this.type = type;
        this.owner = owner;
        this.extra = extra;
        this.dialog = dialog;
    }
}
