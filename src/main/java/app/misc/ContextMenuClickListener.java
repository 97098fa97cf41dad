/*
 * Routes one click to one of six actions, chosen by the kind fixed at construction: dismissing a
 * dialog, forwarding to the OTP login fragment, opening the latest-movies see-all list, starting a
 * resume timer on the episode details screen, opening a website from the settings screen, or
 * asking for a new user profile. The stored listener owns the action and is cast to the type its
 * kind expects, so a mismatched pair fails with a ClassCastException on the first click.
 */
package app.misc;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.paging.PagedList;
import app.home.HomeFragment2;

import com.quareto.R;
import com.quareto.ui.seriedetails.EpisodeDetailsActivity;
import com.quareto.ui.settings.SettingsActivity;
import com.quareto.ui.users.UserProfiles;
import com.paypal.android.platform.authsdk.otplogin.ui.login.OtpLoginFragment;

public final class ContextMenuClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch: 0 to 4 each have their own case, and every other value falls to
     * the profile branch.
     */
    public final int kind;
    /**
     * Owner of the action; its runtime type must match kind, for example a HomeFragment2 for kind
     * 2 or a UserProfiles for any kind above 4.
     */
    public final View.OnCreateContextMenuListener listener;

    public ContextMenuClickListener(View.OnCreateContextMenuListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((Dialog) listener).dismiss();
                break;

            case 1: {
                OtpLoginFragment.o((OtpLoginFragment) listener, v);
                break;
            }
            case 2: {
                PagedList.Config adRequestConfig = HomeFragment2.adRequestConfig;
                HomeFragment2 fragment = (HomeFragment2) listener;

                // The see-all list is keyed "latestmovies" and gets the fragment's repository and
                // data manager, with the fragment's activity as context.
                AppUtils.openSeeAll(fragment.requireActivity(), "latestmovies", fragment.requireActivity().getString(R.string.latest_movies), fragment.contentRepository, fragment.dataManager);
                break;
            }
            case 3: {
                int i = EpisodeDetailsActivity.DEFAULT_FLAG;
                EpisodeDetailsActivity activity = (EpisodeDetailsActivity) listener;
                // The started timer is stored in the activity's countDownTimer field, replacing
                // any earlier reference held there.
                activity.countDownTimer = new EpisodeDetailsActivity.ResumeTimer(activity).start();
                break;
            }
            case 4: {
                SettingsActivity activity = (SettingsActivity) listener;

                // An empty website URL in the settings falls back to a fixed address; otherwise
                // the configured URL opens in a VIEW intent.
                if (activity.settingsManager.getSettings().getWebsiteUrl().isEmpty()) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://codecanyon.net/user/sampleauthor")));
                } else {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.settingsManager.getSettings().getWebsiteUrl())));
                }
                break;
            }
            default: {
                UserProfiles profiles = (UserProfiles) listener;
                // The check uses greater-than-or-equal. With a limit of 3, a click requests creation
                // below 3 profiles and is blocked at 3 or more.
                if (profiles.adapter.getItemCount() >= profiles.networkHelper.getSettings().getProfileLimit()) {
                    Toast.makeText(profiles, "You cannot Create More than %" + profiles.networkHelper.getSettings().getProfileLimit() + " profiles", Toast.LENGTH_SHORT).show();
                } else {
                    // Below the limit the click does not create the profile itself; it only sets
                    // the view model's createProfileRequest to true.
                    profiles.viewModel.createProfileRequest.setValue(true);
                }
            }
        }
    }
}
