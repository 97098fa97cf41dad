/*
 * Runs an external-player action for a quality dialog row and then hides the dialog. The episode
 * mode pairs the first quality option's URL with the response's first stream source. The movie
 * mode passes the stored URL and Media entity straight to the player call. Each constructor fixes
 * its own mode, so callers never pass one.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

import api.ApiService;
import app.media.MediaItem2;
import app.misc.AppUtils;
import app.quality.QualityOption;
import ke.CommentListResponse;
import app.streams.StreamSource;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One click handler for two dialogs, chosen by mode: the MX Player row of the player sheet. Mode 0
 * plays an episode's stream and mode 1 a movie's. The fields hold different types in each mode, so only the matching constructor may set
 * them.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Serializable data;
    public final Object payload;
    public final int mode;
    public final Object target;
    public final Dialog dialog;

    /**
     * urlResponse is not kept; only the URL, the movie and the activity reach onClick.
     */
    public DialogActionListener(Dialog dialog, Media movie, MovieDetailsActivity activity, String url, MediaItem2 urlResponse) {
        this.mode = 1;
        this.target = activity;
        this.data = url;
        this.payload = movie;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                CastQualityCallback host = (CastQualityCallback) this.target;
                ArrayList<QualityOption> qualities = (ArrayList<QualityOption>) this.data;
                CommentListResponse response = (CommentListResponse) this.payload;
                Dialog dialog = this.dialog;
                Context context = host.callback.loader.outer.context;
                // Only element 0 of the quality list and of the response's sources is used, so
                // both lists must be non-empty.
                String url = qualities.get(0).url;
                StreamSource source = (StreamSource) response.getSources().get(0);
                ApiService apiService = host.callback.loader.outer.apiService;
                AppUtils.streamSourceInMxPlayer(context, url, source);
                dialog.hide();
                return;
            }
            default: {
                MovieDetailsActivity activity = (MovieDetailsActivity) this.target;
                String url = (String) this.data;
                Media movie = (Media) this.payload;
                Dialog dialog = this.dialog;
                ApiService settings = activity.settings;
                // The activity also serves as the Context for the player launch.
                AppUtils.streamMediaInMxPlayer(activity, url, movie);
                dialog.hide();
            }
        }
    }

    /**
     * The raw ArrayList's elements are cast to QualityOption only when read in onClick, so a wrong
     * element type fails on the click, not here.
     */
    public DialogActionListener(CastQualityCallback host, ArrayList qualities, CommentListResponse response, Dialog dialog) {
        this.mode = 0;
        this.target = host;
        this.data = qualities;
        this.payload = response;
        this.dialog = dialog;
    }
}
