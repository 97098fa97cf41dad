package app.listeners2;

import android.app.Dialog;
import android.os.Parcelable;
import android.view.View;

import com.quareto.data.model.episode.LatestEpisodes;

import app.misc.AppUtils;

/**
 * The player sheet's Web Video Caster row of a latest anime episode (StreamLinkObserver, kind 0):
 * hands the episode's link to Web Video Caster and hides the sheet.
 */
public final class WebCastClickListener implements View.OnClickListener {
    public final StreamLinkObserver observer;
    public final Parcelable item;
    public final Dialog dialog;
    public final int kind;

    public WebCastClickListener(StreamLinkObserver observer, Parcelable item, Dialog dialog, int kind) {
        this.observer = observer;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        LatestEpisodes episode = (LatestEpisodes) item;
        AppUtils.streamEpisodeInWebCast(observer.parentHolder.outer.context, episode.getLink(), episode);
        dialog.hide();
    }
}
