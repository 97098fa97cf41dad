/*
 * Click handler whose type selects the screen and action. Type 0 resets the discover search to its
 * empty-query state. Type 1 forwards to the autocomplete adapter. Type 2 opens the "this week"
 * see-all list from the home screen. Type 3 clicks the networks sort button. Type 4 builds and
 * shows the about dialog in settings. Any other type hides the player overlay. target is cast per
 * type.
 */
package com.quareto.ui.search;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.paging.PagedList;

import app.home.HomeFragment2;

import app.listeners.SettingsDismissListener;

import app.misc.AppUtils;
import app.misc.ContextMenuClickListener;
import app.misc.LiveDataChangeObserver;

import com.quareto.R;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.settings.SettingsActivity;
import com.paypal.pyplcheckout.ui.common.AutocompleteOption;
import com.paypal.pyplcheckout.ui.utils.view.AutocompleteOptionsAdapter;

import app.ui.browse.NetworksLayoutFragment;

public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ViewClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            // Type 0 resets the discover screen to the genre list. It clears the query, hides the
            // results, progress and header, and reloads the listed titles.
            case 0: {
                Object targetObject0 = this.target;
                DiscoverFragment discoverFragment = (DiscoverFragment) targetObject0;
                if (discoverFragment.binding.noResults.getVisibility() == View.VISIBLE) {
                    discoverFragment.binding.noResults.setVisibility(View.GONE);
                }
                discoverFragment.binding.searchRecyclerView.setVisibility(View.GONE);
                discoverFragment.binding.searchInput.setText("");
                discoverFragment.binding.emptyQueryView.setVisibility(View.VISIBLE);
                discoverFragment.binding.clearSearch.setVisibility(View.GONE);
                discoverFragment.binding.discoverRecyclerView.setVisibility(View.VISIBLE);
                discoverFragment.binding.progressBar.setVisibility(View.GONE);
                discoverFragment.binding.mediaTitle.setVisibility(View.GONE);
                // The list is reloaded first, and then observers are swapped.
                discoverFragment.searchViewModel.loadSearchList();
                // Old observers are removed before adding a new one. Otherwise each tap on clear
                // would add another LiveDataChangeObserver, and every emission would be handled
                // several times.
                discoverFragment.searchViewModel.searchList.removeObservers(discoverFragment.getViewLifecycleOwner());
                discoverFragment.searchViewModel.searchList.observe(discoverFragment.getViewLifecycleOwner(), new LiveDataChangeObserver(discoverFragment, 1));
                break;
            }
            case 1:
                AutocompleteOptionsAdapter.a((AutocompleteOption.Placeholder) target, v);
                break;
            case 2: {
                PagedList.Config adConfig = HomeFragment2.DEFAULT_CONFIG;
                HomeFragment2 homeFragment = (HomeFragment2) target;
                // "thisweek" selects the list. The title comes from localized resources.
                AppUtils.openSeeAll(homeFragment.requireActivity(), "thisweek", homeFragment.requireActivity().getString(R.string.new_this_week), homeFragment.contentRepository, homeFragment.dataManager);
                break;
            }
            case 3:
                ((NetworksLayoutFragment) target).binding.sortButton.performClick();
                break;
            case 4: {
                int flag = SettingsActivity.DEFAULT_FLAG;
                SettingsActivity activity = (SettingsActivity) target;
                Dialog bottomSheetDialog = new Dialog(activity);
                // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before
                // setContentView.
                bottomSheetDialog.requestWindowFeature(1);
                bottomSheetDialog.setContentView(R.layout.dialog_about);
                bottomSheetDialog.setCancelable(true);
                // Color 0 is fully transparent, so only the dialog layout's own background shows.
                bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                ImageView appIcon = (ImageView) bottomSheetDialog.findViewById(R.id.logo_aboutus);

                ((TextView) bottomSheetDialog.findViewById(R.id.app_version)).setText(activity.getString(R.string.version) + activity.settingsManager.getSettings().getAppVersion());

                AppUtils.loadLogo(activity, appIcon);

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                com.facebook.appevents.f_2.e(bottomSheetDialog, lp);

                // -2 is WRAP_CONTENT, so the dialog sizes to its content.
                lp.width = -2;
                lp.height = -2;

                bottomSheetDialog.findViewById(R.id.bt_getcode).setOnClickListener(new ContextMenuClickListener(activity, 4));
                bottomSheetDialog.findViewById(R.id.bt_close).setOnClickListener(new SettingsDismissListener(bottomSheetDialog, 2));
                bottomSheetDialog.findViewById(R.id.app_url).setOnClickListener(new com.paypal.android.platform.authsdk.otplogin.ui.login.b_2(activity, 2));

                bottomSheetDialog.show();
                // The params are applied after show().
                bottomSheetDialog.getWindow().setAttributes(lp);
                break;
            }
            default: {
                int flag = EasyPlexMainPlayer.DEFAULT_FLAG;
                ((EasyPlexMainPlayer) target).binding.overlayLayout.setVisibility(View.GONE);
                break;
            }
        }
    }
}
