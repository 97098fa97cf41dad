package app.details;

import android.app.Dialog;
import android.view.View;

import app.misc.AppUtils;

import stream.StreamSource;
import services.ApiService;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final EpisodeListFragment owner;
    public final String url;
    public final StreamSource episode;
    public final Dialog dialog;

    public DialogConfirmClickListener(EpisodeListFragment _owner, String _url, StreamSource _episode, Dialog _dialog) {
        this.owner = _owner;
        this.url = _url;
        this.episode = _episode;
        this.dialog = _dialog;
    }

    @Override
    public final void onClick(View view) {
        EpisodeListFragment episodeListFragment = this.owner;
        ApiService apiService = episodeListFragment.apiService;
        AppUtils.openStream(episodeListFragment.activity, this.url, episodeListFragment.media, apiService, this.episode, true);
        // The dialog is dismissed only after openStream returns; if that throws, the dialog stays
        // open.
        this.dialog.dismiss();
    }
}
