/*
 * Confirms a download from a dialog. On click it passes the owner's activity, media and
 * settingsManager, together with the stored URL and episode, to AppUtils.downloadMedia with the
 * last flag set to true, and then closes the dialog. The owner's fields are read at click time,
 * not when the listener is built.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

import app.misc.AppUtils;

import app.streams.StreamSource;
import api.ApiService;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final AdController owner;
    public final String url;
    public final StreamSource episode;
    public final Dialog dialog;

    public DialogConfirmClickListener(AdController _owner, String _url, StreamSource _episode, Dialog _dialog) {
        this.owner = _owner;
        this.url = _url;
        this.episode = _episode;
        this.dialog = _dialog;
    }

    @Override
    public final void onClick(View view) {
        AdController episodeListFragment = this.owner;
        ApiService apiService = episodeListFragment.settingsManager;
        AppUtils.downloadMedia(episodeListFragment.activity, this.url, episodeListFragment.media, apiService, this.episode, true);
        // The dialog is dismissed only after downloadMedia returns; if that throws, the dialog stays
        // open.
        this.dialog.dismiss();
    }
}
