/*
 * Routes a click to one of six actions chosen by the kind code given at construction, casting the
 * stored target to the type that kind expects. Kinds 0 to 4 each have their own case. Any other
 * value falls to the default, which opens the download manager's settings screen from a settings
 * activity. A target whose type does not match its kind fails with a ClassCastException when
 * clicked.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.home.HomeFragment2;
import app.misc.AppUtils;
import app.ui.browse.GenresSortFragment;
import picker.ItemPickerDialog;
import androidx.paging.PagedList;

import com.quareto.R;
import com.quareto.ui.settings.SettingsActivity;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * Both fields are fixed here, so the caller must pair each kind with a target of the matching
     * type, for example kind 3 with an ItemPickerDialog.
     */
    public ActionClickListener(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int type = this.kind;
        Object obj = this.target;
        switch (type) {
            case 0:
                ((ReferrerDialogPresenter) obj).showClipboardDialog("url_clipboard_dialog");
                return;
            case 1:
                DialogMaker.p((DialogMaker) obj, view);
                return;
            case 2: {
                PagedList.Config adConfig = HomeFragment2.DEFAULT_AD_CONFIG;
                HomeFragment2 homeFragment2 = (HomeFragment2) obj;
                // Opens the shared see-all listing for the "latestseries" key, titled with the
                // localized latest-series string and fed by the fragment's repository and data
                // manager; requireActivity throws if the fragment is detached.
                AppUtils.openSeeAll(homeFragment2.requireActivity(), "latestseries", homeFragment2.requireActivity().getString(R.string.latest_series), homeFragment2.contentRepository, homeFragment2.dataManager);
                return;
            }
            case 3:
                ((ItemPickerDialog) obj).close();
                return;
            case 4: {
                ((GenresSortFragment) obj).binding.sortButton.performClick();
                return;
            }
            default: {
                int requestCode = SettingsActivity.REQUEST_CODE;
                Context context = (SettingsActivity) obj;
                // The fully qualified class is needed because the target is a different class that
                // has the same simple name, SettingsActivity.
                context.startActivity(new Intent(context,
                        com.quareto.ui.downloadmanager.ui.settings.SettingsActivity.class));
                return;
            }
        }
    }
}
