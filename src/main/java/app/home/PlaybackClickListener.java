/*
 * Handles a click by running one of three actions chosen by kind. Kind 0 starts account
 * verification from the home fragment. Kind 1 runs the movie download button: it checks the global
 * download switch, the media's flags, the link setting and the premium mode, then shows the
 * downloads dialog, a premium or subscribe dialog, a web-view ad dialog, a toast or a no-download
 * notice. Every other kind shares a series. Target and payload are cast per branch, so a mismatch
 * throws ClassCastException.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import app.misc.AppDialogs;
import app.misc.AppUtils;
import app.moviedetails.ads.WebViewAdTimerLegacy;
import window.WindowUtils;
import com.applovin.impl.lz_2;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.seriedetails.SerieDetailsActivity;
import com.quareto.ui.users.PhoneAuthActivity;

public final class PlaybackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Cast to UserAuthInfo in kind 0 and to Media in the other branches.
     */
    public final Parcelable media;

    public PlaybackClickListener(Object target, Parcelable media, int kind) {
        this.kind = kind;
        this.target = target;
        this.media = media;
    }

    @Override
    public final void onClick(View view) {
        final Parcelable $col0 = this.media;
        final Object $col1 = this.target;
        switch (this.kind) {
            case 0:

                HomeFragment2 homeFragment = (HomeFragment2) $col1;
                UserAuthInfo userAuthInfo = (UserAuthInfo) $col0;

                // The order of checks matters. A verified user gets only a toast. Otherwise phone
                // verification, when enabled, comes before email. The email dialog appears only
                // when skip-verification is not 1 and email verification is 1. If none of these
                // holds, nothing happens.
                if (userAuthInfo.getVerified() == 1) {
                    Toast.makeText(homeFragment.requireActivity(), R.string.your_account_is_already_verified, Toast.LENGTH_SHORT).show();
                } else if (homeFragment.remoteSettings.getSettings().getPhoneVerificationEnabled() == 1) {
                    Intent intent = new Intent(homeFragment.requireActivity(), PhoneAuthActivity.class);
                    homeFragment.startActivity(intent);
                    // The current activity is finished after PhoneAuthActivity starts, so going
                    // back does not return to it.
                    homeFragment.requireActivity().finish();
                } else if (homeFragment.remoteSettings.getSettings().getSkipVerification() != 1 && homeFragment.remoteSettings.getSettings().getEmailVerificationEnabled() == 1) {
                    homeFragment.showEmailVerifyDialog();
                }

                return;
            case 1:
                MovieDetailsActivity moviesDetailsActivity = (MovieDetailsActivity) $col1;

                // The global download switch is checked first. A value of 0 shows the disabled
                // notice before the media is even cast.
                if (moviesDetailsActivity.settingsManager.getSettings().getDownloadEnabled() == 0) {
                    AppDialogs.showNoDownloadDialog(moviesDetailsActivity, moviesDetailsActivity.getString(R.string.download_disabled));
                    return;
                } else {
                    Media media = (Media) $col0;

                    // A media-level downloadable flag of 0 stops here with a toast.
                    if (media.getDownloadable() == 0) {
                        Toast.makeText(moviesDetailsActivity, R.string.download_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();

                        return;
                    } else if (moviesDetailsActivity.settingsManager.getSettings().getSeparateDownloadLinks() == 1) {
                        if (media.getDownloads() != null && !media.getDownloads().isEmpty()) {
                            // The premium mode string picks the rule. It is matched exactly and
                            // case-sensitively against "Free", "PremuimOnly" and "WithAdsUnlock".
                            String stringData = moviesDetailsActivity.settingsManager.getSettings().getDownloadPremiumMode();
                            boolean equals = "Free".equals(stringData);
                            if (equals) {
                                moviesDetailsActivity.showDownloadsDialog(media);

                                return;
                            } else if ("PremuimOnly".equals(stringData)) {
                                // In PremuimOnly, both the premium-1 and premium-0 cases need
                                // lz_2.c(...) to return 1. Any other combination shows the premium
                                // dialog. For example, premium 0 with a result of 0 goes to the
                                // premium dialog.
                                if (media.getPremium() == 1 && lz_2.c(moviesDetailsActivity.subscriptionManager) == 1) {
                                    // The returned user info is not used.
                                    moviesDetailsActivity.authManager.getUserInfo();
                                    moviesDetailsActivity.showDownloadsDialog(media);
                                    return;
                                } else if (media.getPremium() == 0 && lz_2.c(moviesDetailsActivity.subscriptionManager) == 1) {
                                    moviesDetailsActivity.authManager.getUserInfo();
                                    moviesDetailsActivity.showDownloadsDialog(media);
                                    return;
                                } else {
                                    AppDialogs.showPremiumDialog(moviesDetailsActivity);
                                    return;
                                }
                            } else {
                                final Media media2 = media;
                                // In WithAdsUnlock, the same check runs first. If it fails, a
                                // web-view ad dialog is shown when that ad is enabled (1);
                                // otherwise the subscribe dialog opens with false.
                                if ("WithAdsUnlock".equals(stringData)) {
                                    if (media2.getPremium() == 1 && lz_2.c(moviesDetailsActivity.subscriptionManager) == 1) {
                                        moviesDetailsActivity.authManager.getUserInfo();
                                        moviesDetailsActivity.showDownloadsDialog(media2);
                                        return;
                                    } else if (media2.getPremium() == 0 && lz_2.c(moviesDetailsActivity.subscriptionManager) == 1) {
                                        moviesDetailsActivity.authManager.getUserInfo();
                                        moviesDetailsActivity.showDownloadsDialog(media2);
                                        return;
                                    } else if (moviesDetailsActivity.settingsManager.getSettings().getWebviewAdEnabled() == 1) {
                                        Dialog dialog = new Dialog(moviesDetailsActivity);
                                        // 1 is the value of Window.FEATURE_NO_TITLE, requested
                                        // before setContentView as required.
                                        dialog.requestWindowFeature(1);
                                        dialog.setContentView(R.layout.episode_webview);
                                        dialog.setCancelable(false);
                                        Window window = dialog.getWindow();
                                        WindowManager.LayoutParams wlp = WindowUtils.createLayoutParams(window, 0);
                                        com.facebook.appevents.f_2.e(dialog, wlp);

                                        wlp.gravity = Gravity.BOTTOM;
                                        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;

                                        // The timer is started before the dialog is shown, and it
                                        // is kept on the activity's countDownTimer field.
                                        moviesDetailsActivity.countDownTimer = new WebViewAdTimerLegacy(moviesDetailsActivity, dialog, media2).start();

                                        dialog.show();
                                        dialog.getWindow().setAttributes(wlp);
                                        return;
                                    } else {
                                        moviesDetailsActivity.showSubscribeDialog(media2, false);
                                        return;
                                    }
                                } else {
                                    // Any other mode value, including null, returns with no dialog
                                    // or message.
                                    return;
                                }
                            }
                        } else {
                            AppDialogs.showNoDownloadDialog(moviesDetailsActivity, moviesDetailsActivity.getString(R.string.about_no_stream_download));
                        }
                    } else if (media.getVideos() == null || media.getVideos().isEmpty()) {
                        AppDialogs.showNoDownloadDialog(moviesDetailsActivity, moviesDetailsActivity.getString(R.string.about_no_stream_download));
                    } else {
                        // Same mode rules for the videos path, except that WithAdsUnlock never
                        // offers the web-view ad here. An unknown mode shows nothing.
                        final String stringData2 = moviesDetailsActivity.settingsManager.getSettings().getDownloadPremiumMode();
                        if ("Free".equals(stringData2)) {
                            moviesDetailsActivity.showDownloadsDialog(media);
                        } else if ("PremuimOnly".equals(stringData2)) {
                            if (media.getPremium() == 1 && lz_2.c(moviesDetailsActivity.subscriptionManager) == 1) {
                                moviesDetailsActivity.authManager.getUserInfo();
                                moviesDetailsActivity.showDownloadsDialog(media);
                            } else if (media.getPremium() == 0 && lz_2.c(moviesDetailsActivity.subscriptionManager) == 1) {
                                moviesDetailsActivity.authManager.getUserInfo();
                                moviesDetailsActivity.showDownloadsDialog(media);
                            } else {
                                AppDialogs.showPremiumDialog(moviesDetailsActivity);
                            }
                        } else if ("WithAdsUnlock".equals(stringData2)) {
                            if (media.getPremium() == 1 && lz_2.c(moviesDetailsActivity.subscriptionManager) == 1) {
                                moviesDetailsActivity.authManager.getUserInfo();
                                moviesDetailsActivity.showDownloadsDialog(media);
                            } else if (media.getPremium() != 0 || lz_2.c(moviesDetailsActivity.subscriptionManager) != 1) {
                                moviesDetailsActivity.showSubscribeDialog(media, false);
                            } else {
                                moviesDetailsActivity.authManager.getUserInfo();
                                moviesDetailsActivity.showDownloadsDialog(media);
                            }
                        }
                    }

                    return;
                }
            default:
                // Target must be a SerieDetailsActivity and payload a Media here.
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) $col1;

                Media media = (Media) $col0;

                // Shares the series through the activity's apiService with the type string
                // "serie".
                AppUtils.shareMedia(serieDetailsActivity, media, serieDetailsActivity.apiService, "serie");

                return;
        }
    }
}
