/*
 * Dispatches one click to one of four actions chosen by an integer tag fixed at construction,
 * reading the two untyped payload fields by casting them to the types that tag expects. Tag 0
 * shares a media item. Tag 1 forwards to a card view holder. Tag 2 runs the ordered gate chain for
 * a movie stream button, and every other tag switches the app language. The caller must pair the
 * tag with matching target and data objects, because a mismatch only shows up at click time as a
 * ClassCastException.
 */
package com.quareto.ui.streaming;

import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.misc.AppDialogs;
import app.misc.AppUtils;

import com.applovin.impl.lz_2;
import com.facebook.appevents.f_2;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.paypal.pyplcheckout.ui.feature.home.adapters.NativeAddCardViewHolder;
import com.paypal.pyplcheckout.ui.feature.home.customviews.CardUiModel;

import java.util.Locale;

import app.moviedetails.ads.WebViewAdTimer;
import window.WindowUtils;
import api.ApiService;
import splash.LanguageAdapter;

/**
 * Routes different actions based on dataset type using a shared click entry point.
 * <p>
 * Behavior depends on {@code type}:
 * <ul>
 *   <li>0 → Passes the media to AppUtils from StreamingetailsActivity</li>
 *   <li>1 → Routes native add-card payload to NativeAddCardViewHolder</li>
 *   <li>2 → Handles the stream button in MovieDetailsActivity</li>
 *   <li>other → Applies selected language and restarts activity</li>
 * </ul>
 */
public final class ActionRouterOnClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click; 0, 1 and 2 have their own branches, and any other
     * value, negatives included, falls to the language switch.
     */
    public final int type;
    /**
     * Receiver of the action: a StreamingetailsActivity, NativeAddCardViewHolder,
     * MovieDetailsActivity or LanguageViewHolder, depending on type.
     */
    public final Object target;
    /**
     * Payload matching the target: a Media for types 0 and 2, a native add-card model for type 1,
     * and a language code String otherwise.
     */
    public final Object data;

    public ActionRouterOnClickListener(int t, Object a, Object p) {
        this.type = t;
        this.target = a;
        this.data = p;
    }

    @Override
    public final void onClick(View v) {
        Object data = this.data;
        Object target = this.target;

        switch (this.type) {
            case 0:
                StreamingetailsActivity activity = (StreamingetailsActivity) target;
                ApiService api = activity.settingsManager;
                Media media = (Media) data;
                AppUtils.shareMedia(activity, media, api, "streaming");
                return;

            case 1:
                NativeAddCardViewHolder.b((NativeAddCardViewHolder) target, (CardUiModel.AddCardUiModel.Native) data, v);
                return;

            case 2:
                MovieDetailsActivity activity7 = (MovieDetailsActivity) target;

                // Login gate: when settings require login for streams and no token is stored, a
                // toast is shown and nothing else runs, so none of the later checks run for an
                // anonymous user.
                if (activity7.settings.getSettings().getStreamLoginRequired() == 1 && activity7.settingsHelper.getToken().getToken() == null) {
                    Toast.makeText(activity7, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
                    return;
                }

                Media media7 = (Media) data;

                // Any enableStream value other than 1 blocks playback with a toast, whether it is
                // 0 or an unexpected number.
                if (media7.getEnableStream() != 1) {
                    Toast.makeText(activity7, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Premium media goes straight to playback when lz_2.c on the session yields 1,
                // which skips the unlock, ad and subscription checks below.
                if (media7.getPremium() == 1 && lz_2.c(activity7.userSession) == 1) {
                    activity7.settingsHelper.getToken();
                    activity7.playMedia(media7);
                    return;
                }

                // Media that needs unlocking never reaches the web view ad or adsUnlock checks: it
                // either plays or opens the subscribe dialog, and then returns.
                if (media7.getUnlockRequired() == 1) {
                    if (media7.getPremium() == 1 && lz_2.c(activity7.userSession) == 1) {
                        activity7.settingsHelper.getToken();
                        activity7.playMedia(media7);
                        return;
                    }

                    // Inside the unlock branch, free media (premium 0) plays when lz_2.c returns
                    // 1; every other combination, for example premium 1 with lz_2.c 0, opens the
                    // subscribe dialog.
                    if (lz_2.c(activity7.userSession) == 1 && media7.getPremium() == 0) {
                        activity7.playMedia(media7);
                        return;
                    }

                    activity7.showSubscribeDialog(media7, true);
                    return;
                }

                // Show the web view ad before playback
                if (activity7.settings.getSettings().getWebViewAds() == 1) {

                    // Builds an untitled, non-cancelable dialog with the web view layout; on this
                    // path the handler does not call playMedia itself, and the dialog and media
                    // are handed to WebViewAdTimer.
                    Dialog dialog = new Dialog(activity7);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.episode_webview);
                    dialog.setCancelable(false);

                    WindowManager.LayoutParams params = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
                    f_2.e(dialog, params);

                    // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the window
                    // and is anchored at the bottom.
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;

                    // The started timer is kept in the activity's countDownTimer field, replacing
                    // any timer stored there before.
                    activity7.countDownTimer = new WebViewAdTimer(activity7, dialog, media7).start();
                    dialog.show();
                    // The layout params are applied after show(), once the dialog window is
                    // displayed.
                    dialog.getWindow().setAttributes(params);
                    return;
                }

                // With ads-unlock enabled, non-premium media opens the subscribe dialog when
                // lz_2.c returns 0; for example premium 0, adsUnlock 1 and lz_2.c 0 stops here.
                if (activity7.settings.getSettings().getAdsUnlock() == 1 &&
                        media7.getPremium() != 1 &&
                        lz_2.c(activity7.userSession) == 0) {

                    activity7.showSubscribeDialog(media7, true);
                    return;
                }

                // With ads-unlock off, free media plays whatever the session value is.
                if (activity7.settings.getSettings().getAdsUnlock() == 0 && media7.getPremium() == 0) {
                    activity7.playMedia(media7);
                    return;
                }

                if (lz_2.c(activity7.userSession) == 1 && media7.getPremium() == 0) {
                    activity7.playMedia(media7);
                    return;
                }

                // Every remaining case ends in the premium dialog; for example premium 1, lz_2.c
                // 0, unlock not required and web view ads off fails each check above and lands
                // here.
                AppDialogs.showPremiumDialog(activity7);
                return;

            default:
                LanguageAdapter.LanguageViewHolder holder = (LanguageAdapter.LanguageViewHolder) target;
                // getClass() throws NullPointerException on a null holder, and the same call on
                // the language code below does so for a null code, before any locale state
                // changes.
                holder.getClass();

                String selectedLang = (String) data;
                selectedLang.getClass();

                Locale locale;

                // Regional codes map to explicit language and country pairs; for example "pt-rBR"
                // becomes Locale("pt", "BR"), and the bare "fa" and "fr" also get a default
                // country.
                switch (selectedLang) {
                    case "es-rMX": // Spanish (Mexico)
                        locale = new Locale("es", "MX");
                        break;

                    case "pt-rBR": // Portuguese (Brazil)
                        locale = new Locale("pt", "BR");
                        break;

                    case "fa": // Persian
                    case "fa-IR":
                        locale = new Locale("fa", "IR");
                        break;

                    case "fr": // French
                    case "fr-FR":
                        locale = new Locale("fr", "FR");
                        break;

                    case "fr-CA": // French (Canada)
                        locale = new Locale("fr", "CA");
                        break;

                    default:
                        // Any other code is passed whole as the language argument, so "de" gives
                        // Locale("de") with no country.
                        locale = new Locale(selectedLang);
                        break;
                }

                // Both the JVM default locale and the activity's resource configuration are
                // switched, so locale-sensitive formatting and string lookups follow the new
                // language.
                Locale.setDefault(locale);

                Configuration configuration = new Configuration();
                configuration.setLocale(locale);

                LanguageAdapter adapter = holder.adapter;
                Resources resources = adapter.activity.getResources();

                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                // recreate() rebuilds the activity so that its views reload their strings under
                // the updated configuration.
                adapter.activity.recreate();

                // The raw code, not the Locale, is stored under "selectedLanguage" using apply(),
                // which writes asynchronously.
                adapter.editor.putString("selectedLanguage", selectedLang).apply();
                return;
        }
    }
}
