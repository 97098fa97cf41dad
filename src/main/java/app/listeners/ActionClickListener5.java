/*
 * Handles a click in one of three player-choice dialogs and picks its behavior from the mode given
 * at construction. Mode 0 plays the chosen video of a Media through AppUtils.playMedia. Mode 1
 * sends one link from the first stream source of a response to the web-cast helper. Every other
 * mode hands a StreamSource to the episode adapter's stream callback, but only when its status is
 * 1. Holder and target are untyped, so the caller must pass the types that match the mode, or the
 * casts throw ClassCastException.
 */
package app.listeners;

import app.listeners.MovieStreamController.StreamLoader.SourceCallback;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.quareto.R;
import com.quareto.data.local.entity.Media;

import java.util.List;

import api.ApiService;
import app.download.EpisodeAdapter;
import app.misc.AppUtils;
import ke.CommentListResponse;
import app.streams.StreamLink;
import app.streams.StreamSource;
import app.media.MediaItem2;

public final class ActionClickListener5 implements View.OnClickListener {
    public final int mode;
    public final Object holder;
    public final Object target;
    /**
     * Index into the media's video list in mode 0, into the first source's link list in mode 1, or
     * passed on to the stream callback in the default mode.
     */
    public final int                position;
    public final Dialog             dialog;

    public ActionClickListener5(Object holder, Object target, int position, Dialog dialog, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.target = target;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                LoadCallback loadCallback = (LoadCallback) holder;
                MovieStreamController.StreamLoader loader = loadCallback.loader;
                Context ctx = loader.outer.context;
                Media media = (Media) target;
                List<MediaItem2> list = media.getVideos();
                // The link comes from the video at position, so an out-of-range position throws
                // before playback starts.
                String link = list.get(position).getLink();
                ApiService apiService = loader.outer.apiService;
                MediaItem2 video = (MediaItem2) media.getVideos().get(position);
                AppUtils.playMedia(ctx, media, apiService, null, link, false);

                dialog.hide();
                break;
            case 1:
                SourceCallback callback = (SourceCallback) holder;
                MovieStreamController.StreamLoader sourceLoader = callback.loader;
                // Only the first source of the response is used. Position picks a link within that
                // source, and the same source object is passed along with the link.
                AppUtils.streamSourceInWebCast(sourceLoader.outer.context, ((StreamLink) ((StreamSource) ((CommentListResponse) target).getSources().get(0)).getLinks().get(position)).getLink(), (StreamSource) ((CommentListResponse) target).getSources().get(0),
                        sourceLoader.outer.apiService);
                dialog.hide();
                break;
            default:
                EpisodeAdapter.StreamCallback viewHolder = (EpisodeAdapter.StreamCallback) holder;
                // Example: a source with status 0 only shows the unavailable toast and leaves the
                // dialog open, while status 1 starts the stream and dismisses the dialog.
                if (((StreamSource) target).getStatus() != 1) {
                    Context context = viewHolder.adapter.context;
                    Toast.makeText(context, context.getString(R.string.stream_is_currently_not_available_for_this_media), 0).show();
                } else {
                    viewHolder.handleStream((StreamSource) target, position);
                    dialog.dismiss();
                }
                break;
        }
    }
}
