/*
 * Dispatches clicks by kind code for several screens: a checksum clipboard dialog, leaving the
 * streaming details screen, toggling an expandable list row, confirming a clear of the home list,
 * resetting a picker's search, loading the user's devices and choosing an external player. As in
 * the sibling listeners, each case casts the shared target to the type its kind expects, and the
 * default case handles every kind above 5.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import adapters.ExpandableItemViewHolder;
import app.home.HomeActionClickListener;
import app.home.HomeFragment2;
import app.listeners.SwitchDialogCloseListener;
import app.listeners3.UserDevicesObserver;
import com.applovin.impl.gy_2;
import com.facebook.appevents.f_2;
import com.quareto.R;
import com.quareto.ui.downloadmanager.ui.customview.ExpansionHeader;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.settings.SettingsActivity;
import com.quareto.ui.streaming.StreamingetailsActivity;
import dialogs.DialogParams;
import externalplayer.PlayerChoiceListener;
import mainthread.MainScheduler;
import picker.ItemPickerDialog;
import androidx.paging.PagedList;
import schedulers.AppSchedulers;

import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class DialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int type = this.kind;
        Object obj = this.target;
        switch (type) {
            case 0:
                ((ReferrerDialogPresenter) obj).showClipboardDialog("checksum_clipboard_dialog");
                return;
            case 1: {
                int requestCode = StreamingetailsActivity.REQUEST_CODE;
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) obj;
                streamingetailsActivity.onBackPressed();
                // The split animations replace the default transition for the finishing screen, as
                // on the series details screen.
                streamingetailsActivity.overridePendingTransition(R.anim.animate_split_enter, R.anim.animate_split_exit);
                return;
            }
            case 2: {
                ExpandableItemViewHolder viewHolder = (ExpandableItemViewHolder) obj;
                ExpandableLayout expandableLayout = viewHolder.expandableLayout;
                int state = expandableLayout.g;
                // states 2 and 3: expanding or expanded, so collapse
                if (state == 2 || state == 3) {
                    expandableLayout.a(false);
                } else {
                    expandableLayout.a(true);
                }
                ExpansionHeader expansionHeader = viewHolder.expansionHeader;
                // The header flips its own expanded flag with animation rather than reading the
                // layout's state, so the header and layout must start in the same state.
                expansionHeader.setExpanded(!expansionHeader.expanded, true);
                return;
            }
            case 3: {
                PagedList.Config adConfig = HomeFragment2.DEFAULT_AD_CONFIG;
                HomeFragment2 homeFragment2 = (HomeFragment2) obj;
                Dialog dialog = new Dialog(homeFragment2.requireActivity());
                WindowManager.LayoutParams layoutParams = DialogParams.layoutParams(gy_2.c(dialog, 1, R.layout.clear_mylist, true), 0);
                f_2.e(dialog, layoutParams);
                // -2 is WRAP_CONTENT, so the confirmation dialog sizes to its content rather than
                // filling the screen.
                layoutParams.width = -2;
                layoutParams.height = -2;
                // The get-code button's listener receives both the fragment and the dialog, while
                // the close button's listener needs only the dialog.
                dialog.findViewById(R.id.bt_getcode).setOnClickListener(new HomeActionClickListener(0, homeFragment2, dialog));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new SwitchDialogCloseListener(dialog, 1));
                dialog.show();
                // Window attributes are applied after show(), once the dialog is displayed.
                dialog.getWindow().setAttributes(layoutParams);
                return;
            }
            case 4: {
                ItemPickerDialog pickerDialog = (ItemPickerDialog) obj;
                // Clearing the query restores the full list: filteredItems is refilled from
                // allItems and the adapter is redrawn before filter runs with an empty query.
                pickerDialog.binding.searchInput.setText("");
                pickerDialog.filteredItems.clear();
                pickerDialog.filteredItems.addAll(pickerDialog.allItems);
                pickerDialog.adapter.notifyDataSetChanged();
                pickerDialog.filter("");
                return;
            }
            case 5: {
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                // Without an access token, a short toast asks the user to log in and no request is
                // made.
                if (settingsActivity.authManager.getUserInfo().getAccessToken() == null) {
                    Toast.makeText(settingsActivity, R.string.you_must_login_before_manage_devices, 0).show();
                } else {
                    // The device list is fetched on the IO scheduler and delivered on the main
                    // thread to an observer that holds the activity.
                    settingsActivity.mediaRepository.api.getDevices().subscribeOn(AppSchedulers.IO).observeOn(MainScheduler.mainThread()).subscribe(new UserDevicesObserver(settingsActivity));
                }
                return;
            }
            default: {
                int requestCode = EasyPlexMainPlayer.REQUEST_CODE;
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) obj;
                ArrayList arrayList = new ArrayList();
                arrayList.add("VLC");
                arrayList.add("MX PLAYER");
                arrayList.add("Web Video Caster");
                // The names are copied into a String array for the dialog's item list; the choice
                // listener receives the same list, in the same order as the displayed items.
                String[] playerNames = new String[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    playerNames[i] = String.valueOf(arrayList.get(i));
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(easyPlexMainPlayer, R.style.MyAlertDialogTheme);
                builder.setTitle(easyPlexMainPlayer.getString(R.string.choose_your_launch_player));
                builder.setCancelable(true);
                builder.setItems(playerNames, new PlayerChoiceListener(easyPlexMainPlayer, arrayList));
                builder.show();
                // The player's controls are hidden once the chooser is shown.
                easyPlexMainPlayer.uiController.hide();
                return;
            }
        }
    }
}
