/*
 * LiveData observer for a suggestion result: a non-null Suggest closes the suggestion dialog and
 * shows the success message.
 */
package app.home;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.misc.AppUtils;
import androidx.paging.PagedList;
import com.quareto.R;
import com.quareto.data.model.suggestions.Suggest;

public final class SuggestSubmitObserver implements Observer {

    public final Dialog dialog;
    public final HomeFragment2 fragment;

    public SuggestSubmitObserver(HomeFragment2 homeFragment2, Dialog dialog) {
        this.dialog = dialog;
        this.fragment = homeFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        final Dialog dialog = this.dialog;
        HomeFragment2 fragment = this.fragment;
        final Suggest suggest = (Suggest) obj;
        PagedList.Config adRequestConfig2 = HomeFragment2.adRequestConfig;
        fragment.getClass();
        // A null value leaves the dialog open and shows no message, so the user can keep editing
        // or close the dialog.
        if (suggest != null) {
            dialog.dismiss();
            AppUtils.showMessage(fragment.requireActivity(), fragment.requireActivity().getString(R.string.suggest_success));
        }
    }
}
