/*
 * Routes a click to one of three actions chosen by the action code, casting the two untyped
 * arguments to the types that code expects. Code 0 starts a media item's trailer from the details
 * screen, code 1 opens the details screen for a media item, and any other code opens settings and
 * closes a dialog. The casts happen only at click time, so a code paired with arguments of the
 * wrong types fails there with a ClassCastException.
 */
package app.details;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.misc.AppDialogs;
import app.misc.AppUtils;
import app.misc.DeviceUtils;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.settings.SettingsActivity;

import app.listeners2.GenericAdapter;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 or 1 falls into the settings branch,
     * so first must then be a Context and second a Dialog.
     */
    public final int action;
    public final Object first;
    public final Object second;

    public ActionClickListener2(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public void onClick(View view) {
        final Object arg1 = this.first,
                  arg2 = this.second;
        switch (action) {
            case 0: {
                AnimeDetailsActivity host = (AnimeDetailsActivity) arg1;
                Media media = (Media) arg2;

                final String previewPath = media.getPreviewPath();
                final String title = media.getTitle();
                final String backdropPath = media.getBackdropPath();
                final String link = media.getLink();

                // The network check runs only when the wifi_check preference is true (it defaults
                // to false); with the preference off, the trailer starts even when the device is
                // offline.
                if (host.preferences
                        .getBoolean(
                                "wifi_check",
                                false)

                        && DeviceUtils.isNetworkUnavailable(host)) {
                    // When the check applies and no network is found, only the dialog is shown and
                    // no trailer is started.
                    AppDialogs.showWifiDialog(host);
                } else {
                    AppUtils
                            .startTrailer(
                                    host,
                                    previewPath,
                                    title,
                                    backdropPath,
                                    host.settingsProvider,
                                    link
                            );
                }
                break;
            }
            case 1: {
                GenericAdapter adapter = (GenericAdapter) arg1;
                Media movie = (Media) arg2;
                Intent intent = new Intent(adapter.context, AnimeDetailsActivity.class);
                // The Media travels as the "movie" extra, so the details screen must read it back
                // under that same key.
                intent.putExtra("movie", movie);
                adapter.context.startActivity(intent);
                break;
            }
            default: {
                Context context = (Context) arg1;
                Dialog dialog = (Dialog) arg2;
                // Settings is started before the dialog is dismissed, using the Context passed as
                // first.
                context.startActivity(new Intent(context, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
        }
    }
}
