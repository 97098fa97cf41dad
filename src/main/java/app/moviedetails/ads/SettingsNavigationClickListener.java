/*
 * Click handler that opens the settings screen from one of two kinds of host and then dismisses
 * the given dialog. The int passed at construction decides how the untyped host object is cast.
 */
package app.moviedetails.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ads.LiveTvAdapter;

import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.settings.SettingsActivity;

public final class SettingsNavigationClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Object act;
    public final int size;

    public SettingsNavigationClickListener(Object activity, Dialog dialog, int id) {
        this.dialog = dialog;
        this.act = activity;
        size = id;
    }

    @Override
    public void onClick(View v) {
        // A value of 0 treats act as a MovieDetailsActivity and starts settings from it. Any other
        // value casts act to a LiveTvViewHolder and uses its adapter's context. A mismatched pair
        // throws ClassCastException on click.
        switch (size) {
            case 0:
                Context context = (MovieDetailsActivity) act;
                context.startActivity(new Intent(context, SettingsActivity.class));
                dialog.dismiss();
                break;
            default:
                ((LiveTvAdapter.LiveTvViewHolder) act).adapter.context
                        .startActivity(new Intent(((LiveTvAdapter.LiveTvViewHolder) act).adapter.context, SettingsActivity.class));
                dialog.dismiss();
                break;
        }
    }
}
