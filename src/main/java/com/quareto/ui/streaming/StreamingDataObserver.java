/*
 * A LiveData observer shared by unrelated screens, where mode decides how target and the emitted
 * value are cast. The default mode seeks the player to a saved resume position. Mode 6 submits a
 * paged list to a plan list, and mode 5 reacts to a profile update result. Mode 4 sends the user
 * back to the splash screen, modes 3, 2 and 1 forward values to PayPal views, and mode 0 reflects
 * favorite status on the streaming details screen.
 */
package com.quareto.ui.streaming;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.google.android.exoplayer2.BasePlayer;

import app.misc.AppUtils;

import com.quareto.R;
import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.data.model.media.Resume;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.profile.EditProfileActivity;
import com.quareto.ui.settings.SettingsActivity;
import com.quareto.ui.splash.SplashActivity;
import com.paypal.pyplcheckout.domain.userprofile.model.UserState;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.PayPalNewShippingAddressSearchView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.availablebalance.AvailablePpBalanceView;
import com.paypal.pyplcheckout.ui.feature.userprofile.view.customviews.PayPalProfileInfoView;

import java.util.List;

import app.home.HomeFragment2;

import lists.PlanListController;

import androidx.paging.PagedList;

import app.player.PlayerState;

import resource.Resource;

import watchlist.WatchlistResponse;

public final class StreamingDataObserver implements Observer
{
    // Selects which target this observer serves
    public final int mode;
    /**
     * Cast per mode to EasyPlexMainPlayer, PlanListController, EditProfileActivity, HomeFragment2,
     * a PayPal view or StreamingetailsActivity.
     */
    public final Object target;
    
    public StreamingDataObserver(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void onChanged(final Object o) {
        final Object target = this.target;
        switch (this.mode) {
            default: {
                final Resume resume = (Resume)o;
                final int flag = EasyPlexMainPlayer.DEFAULT_FLAG;
                final EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer)target;
                easyPlexMainPlayer.getClass();
                // A null Resume leaves the player position untouched.
                if (resume == null) {
                    break;
                }
                // A saved position is honoured only when its media id matches the player's current
                // media and its device id matches this device. Any mismatch, or a null media id,
                // seeks to 0. For example, a resume saved for the same media on another device
                // restarts from 0.
                if (resume.getMediaId() != null) {
                    if (resume.getMediaId().equals(((PlayerState)easyPlexMainPlayer.getPlayerState()).getMediaId()) && AppUtils.getDeviceId(easyPlexMainPlayer).equals(resume.getDeviceId())) {
                        // getResumePosition is unboxed, so it must be non-null. A negative value
                        // becomes 0. Otherwise the Integer is widened to long and passed to
                        // seekTo, which ExoPlayer reads as milliseconds.
                        if (resume.getResumePosition() < 0) {
                            ((BasePlayer)easyPlexMainPlayer.player).seekTo(0L);
                            break;
                        }
                        ((BasePlayer)easyPlexMainPlayer.player).seekTo((long)resume.getResumePosition().intValue());
                    }
                    else {
                        ((BasePlayer)easyPlexMainPlayer.player).seekTo(0L);
                    }
                    break;
                }
                ((BasePlayer)easyPlexMainPlayer.player).seekTo(0L);
                break;
            }
            case 6: {
                final PagedList plan2 = (PagedList)o;
                ((PlanListController)target).holder.planList.submit(plan2);
                break;
            }
            case 5: {
                final Resource resource = (Resource)o;
                final int requestCode = EditProfileActivity.REQUEST_CODE;
                final EditProfileActivity editProfileActivity = (EditProfileActivity)target;
                editProfileActivity.getClass();
                // Only SUCCESS counts. On success the user is sent to SettingsActivity and the
                // editor is finished; any other status restores the update button, hides the
                // progress bar and shows a failure toast.
                if (resource.status == Resource.Status.SUCCESS) {
                    Toast.makeText(editProfileActivity, "Your profile has been updated successfully ! ", 0).show();
                    editProfileActivity.startActivity(new Intent(editProfileActivity, SettingsActivity.class));
                    editProfileActivity.finish();
                    break;
                }
                editProfileActivity.binding.updateButton.setVisibility(0);
                editProfileActivity.binding.progressBar.setVisibility(8);
                Toast.makeText(editProfileActivity, "Your profile is not  updated ! ", 0).show();
                break;
            }
            case 4: {
                // The UserAuthInfo contents are not inspected. Every emission shows the
                // subscription-ended message, starts SplashActivity and finishes the host
                // activity.
                final UserAuthInfo userAuthInfo = (UserAuthInfo)o;
                final PagedList.Config adConfig2 = HomeFragment2.adRequestConfig;
                final HomeFragment2 homeFragment2 = (HomeFragment2)target;
                AppUtils.showMessage(homeFragment2.requireActivity(), "You Subscription has ended !");
                homeFragment2.startActivity(new Intent(homeFragment2.requireActivity(), SplashActivity.class));
                homeFragment2.requireActivity().finish();
                break;
            }
            case 3: {
                PayPalProfileInfoView.a((PayPalProfileInfoView)target, (UserState)o);
                break;
            }
            case 2: {
                // The Boolean is unboxed, so a null emission would throw NullPointerException.
                final boolean booleanValue = (Boolean)o;
                AvailablePpBalanceView.e((AvailablePpBalanceView)target, booleanValue);
                break;
            }
            case 1: {
                PayPalNewShippingAddressSearchView.f((PayPalNewShippingAddressSearchView)target, (List)o);
                break;
            }
            case 0: {
                final WatchlistResponse watchlistResponse = (WatchlistResponse)o;
                final int flag = StreamingetailsActivity.DEFAULT_FLAG;
                final StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity)target;
                streamingetailsActivity.getClass();
                // A status of exactly 1 marks the media as a favorite and shows the in-favorite
                // icon. Any other status clears the flag and shows the add icon. A null response
                // would throw here.
                if (watchlistResponse.getStatus() == 1) {
                    streamingetailsActivity.isFavorite = true;
                    streamingetailsActivity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                    break;
                }
                streamingetailsActivity.isFavorite = false;
                streamingetailsActivity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                break;
            }
        }
    }
}
