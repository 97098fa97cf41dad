package app.home;

import android.app.Dialog;
import android.view.View;

/**
 * The confirm button of a home dialog. kind 0 (clear My List) removes every title from the user's
 * list; every kind then closes the dialog.
 */
public final class HomeActionClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment2 fragment;
    public final Dialog dialog;

    public HomeActionClickListener(int kind, HomeFragment2 fragment, Dialog dialog) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.dataManager.favoritesDao.clear();
        }
        dialog.dismiss();
    }
}
