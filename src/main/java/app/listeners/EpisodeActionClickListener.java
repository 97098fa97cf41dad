package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.misc.AppUtils;
import app.quality.QualityOption;
import app.streams.StreamSource;
import ke.CommentListResponse;

/**
 * The player sheet's MX Player row after a quality of a watched episode's link was picked
 * (StreamChoiceListener2): that quality plays in MX Player with the episode (the response's first
 * source).
 */
public final class EpisodeActionClickListener implements View.OnClickListener {
    public final QualitySelectionCallback callback;
    public final ArrayList qualities;
    public final int which;
    public final CommentListResponse response;
    public final Dialog dialog;

    public EpisodeActionClickListener(QualitySelectionCallback callback, ArrayList qualities, int which, CommentListResponse response, Dialog dialog) {
        this.callback = callback;
        this.qualities = qualities;
        this.which = which;
        this.response = response;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.streamSourceInMxPlayer(callback.source.loader.outer.context, ((QualityOption) qualities.get(which)).url,
                (StreamSource) response.getSources().get(0));
        dialog.hide();
    }
}
