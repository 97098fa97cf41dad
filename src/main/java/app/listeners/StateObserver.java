/*
 * Serves as one lifecycle Observer for five unrelated screens and chooses by mode how to treat
 * each new value. Mode 0 shows watch progress for a stream item. Modes 1 and 2 forward the value
 * to static handlers on their target types. Mode 3 passes list items to an activity's episode
 * adapter. Mode 4 reacts to an ended subscription by showing a message and restarting at the
 * splash screen. Any other mode updates the password-reset screen from a Resource status. The
 * target given at construction must match the mode.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.criteo.publisher.r0_2;
import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.data.model.media.Resume;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.login.PasswordForget;
import com.quareto.ui.splash.SplashActivity;
import com.paypal.android.platform.authsdk.captcha.analytics.CaptchaAnalyticsViewModel;
import com.paypal.android.platform.authsdk.captcha.ui.CaptchaEvent;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalCurrencyConversionView;

import app.databinding.ItemVideoEpisodeBinding;
import app.home.HomeFragment2;
import app.lists.ListUpdate;
import app.misc.AppUtils;
import app.misc.MiscCallbacks;
import resource.Resource;

public final class StateObserver implements Observer {
    public final int mode;
    public final Object target;

    public StateObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object t) {
        Object localObject;
        switch (this.mode) {
            case 0:
                Resume localResume = (Resume) t;
                MovieStreamController.StreamLoader loader = (MovieStreamController.StreamLoader) this.target;
                ItemVideoEpisodeBinding localItemVideoEpisodeBinding = loader.binding;
                // Progress is shown only when a position exists and the record matches both the
                // current user id and this device's id. Every other case falls through and hides
                // the remaining-time text.
                if ((localResume != null) && (localResume.getResumePosition() != null)) {
                    MovieStreamController controller = loader.outer;
                    if (controller.authManager.getUserInfo().getId() != null &&
                            controller.authManager.getUserInfo().getId().intValue() == localResume.getUserId() &&
                            localResume.getDeviceId().equals(AppUtils.getDeviceId(controller.context)))
                    {
                        // Example: position 600 of duration 2400 gives 25.0, so the bar shows 25.
                        double percentage = (localResume.getResumePosition().intValue() * 100.0D / localResume.getMovieDuration().intValue());
                        localItemVideoEpisodeBinding.progressLayout.setVisibility(View.VISIBLE);
                        localItemVideoEpisodeBinding.progressBar.setProgress((int) percentage);
                        localObject = AppUtils.formatDuration(r0_2.b(localResume, localResume.getMovieDuration()), true);
                        localItemVideoEpisodeBinding.timeRemaining.setText((CharSequence) localObject);
                        return;
                    }
                }
                localItemVideoEpisodeBinding.timeRemaining.setVisibility(View.GONE);
                return;
            case 1:
                CaptchaAnalyticsViewModel.b((CaptchaAnalyticsViewModel) this.target, (CaptchaEvent) t);
                return;
            case 2:
                PayPalCurrencyConversionView.c((PayPalCurrencyConversionView) this.target, (Boolean) t);
                return;
            case 3:
                ListUpdate update = (ListUpdate) t;
                ((AnimeDetailsActivity) target).episodeAdapter.setCasts(update.getItems());
                return;
            case 4:
                UserAuthInfo localUserAuthInfo = (UserAuthInfo) t;
                Object config = HomeFragment2.adRequestConfig;
                int sdk =  Build.VERSION.SDK_INT;
                localObject = (HomeFragment2) target;
                // On API level 25 (N_MR1) a styled toast is used; every other level gets a plain
                // short Toast.
                if (sdk == Build.VERSION_CODES.N_MR1) {
                    rv.c_2 localStyleableToast = rv.c_2.a((Context) ((HomeFragment2) localObject).requireActivity(), (CharSequence) "You Subscription has ended !");
                    localStyleableToast.b(new MiscCallbacks(6));
                    localStyleableToast.show();
                } else {
                    Toast.makeText((Context) ((HomeFragment2) localObject).requireActivity(), (CharSequence) "You Subscription has ended !", Toast.LENGTH_SHORT).show();
                }
                ((HomeFragment2) localObject).startActivity(new Intent((Context) ((HomeFragment2) localObject).requireActivity(), SplashActivity.class));
                ((HomeFragment2) localObject).requireActivity().finish();
                return;
            default:
                Resource result = (Resource) t;
                int code = PasswordForget.resultCode;
                PasswordForget e = (PasswordForget) this.target;
                // Any status other than SUCCESS shows the no-match toast and brings the form back.
                if (result.status == Resource.Status.SUCCESS) {
                    // On success the form is replaced by the success panel, and the loading view
                    // is hidden.
                    e.binding.formLayout.setVisibility(View.GONE);
                    e.binding.successLayout.setVisibility(View.VISIBLE);
                    e.binding.loader.setVisibility(View.GONE);
                } else {
                    Toast.makeText(e, "No Email Match was found", 0).show();
                    e.binding.loader.setVisibility(View.GONE);
                    e.binding.formLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
