package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

import app.api.ApiService;
import app.media.MediaItem2;
import app.misc.AppUtils;
import app.quality.QualityOption;
import app.responses.CommentListResponse;
import app.streams.StreamSource;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One click handler for two dialogs, chosen by mode. Mode 0 casts a stream and mode 1 starts a
 * download. The fields hold different types in each mode, so only the matching constructor may set
 * them.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Serializable data;
    public final Object payload;
    public final int mode;
    public final Object target;
    public final Dialog dialog;

    public DialogActionListener(Dialog dialog, Media movie, MovieDetailsActivity activity, String url, MediaItem2 urlResponse) {
        this.mode = 1;
        this.target = activity;
        this.data = url;
        this.payload = movie;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts the fields to the types its constructor stored. Mixing a constructor
        // with the other mode throws ClassCastException.
        switch (this.mode) {
            case 0: {
                StreamDialogHost host = (StreamDialogHost) this.target;
                ArrayList<QualityOption> qualities = (ArrayList<QualityOption>) this.data;
                CommentListResponse response = (CommentListResponse) this.payload;
                Dialog dialog = this.dialog;
                Context context = host.observer.outer.controller.context;
                // Only the first quality and the first source are used. An empty list throws
                // IndexOutOfBoundsException before the dialog hides.
                String url = qualities.get(0).url;
                StreamSource source = (StreamSource) response.getSources().get(0);
                ApiService apiService = host.observer.outer.controller.apiService;
                AppUtils.playOnCast(context, url, source);
                // hide keeps the dialog instance so it can be shown again. dismiss would remove
                // it.
                dialog.hide();
                return;
            }
            default: {
                MovieDetailsActivity activity = (MovieDetailsActivity) this.target;
                String url = (String) this.data;
                Media movie = (Media) this.payload;
                Dialog dialog = this.dialog;
                ApiService settings = activity.settings;
                AppUtils.startDownload(activity, url, movie);
                dialog.hide();
            }
        }
    }

    public DialogActionListener(StreamDialogHost host, ArrayList qualities, CommentListResponse response, Dialog dialog) {
        this.mode = 0;
        this.target = host;
        this.data = qualities;
        this.payload = response;
        this.dialog = dialog;
    }
}
