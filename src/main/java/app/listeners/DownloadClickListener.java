/*
 * Plays the first quality option of a resolved stream picked in a quality dialog, then hides that
 * dialog. The kind value picks the branch. Kind 0 reaches the context through the
 * QualitySelectionCallback2 holder and hands the URL and the media's first source to
 * AppUtils.streamSourceInMxPlayer. Every other kind reaches context and settings through a
 * DetailsFragment holder and passes the first episode of the first season to
 * AppUtils.streamSourceInWebCast.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import api.ApiService;
import app.listeners2.DetailsFragment;
import app.misc.AppUtils;
import app.quality.QualityOption;
import app.servers.ServerGroup;
import app.streams.StreamSource;
import ke.CommentListResponse;
import presenter.MediaDialogPresenter;

import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

/**
 * Opens a stream from a quality dialog. Kind 0 expects a QualitySelectionCallback2 holder and a
 * CommentListResponse as media; any other kind expects a captured details holder and a Media.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final int kind;
    public final MediaDialogPresenter.MediaDialogCallback holder;
    /**
     * Only index 0 is read, so the URL always comes from the first QualityOption; an empty list
     * throws IndexOutOfBoundsException on click.
     */
    public final ArrayList links;
    public final Object media;
    public final Dialog dialog;

    public DownloadClickListener(MediaDialogPresenter.MediaDialogCallback adapter, ArrayList servers, Object media,
                                 Dialog dialog, int kind) {
        this.kind = kind;
        this.holder = adapter;
        this.links = servers;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The casts assume the holder and media types that match kind; a mismatched pair fails
        // with ClassCastException only when the view is clicked.
        switch (kind) {
            case 0:
                {
                    MovieStreamController.StreamLoader.Entry selection = ((QualitySelectionCallback2) holder).parent;
                    Context context = selection.loader.outer.context;
                    String s = ((QualityOption) links.get(0)).url;
                    StreamSource source = (StreamSource) ((CommentListResponse) this.media).getSources().get(0);
                    ApiService apiService = selection.loader.outer.apiService;
                    AppUtils.streamSourceInMxPlayer(context, s, source);
                    // hide() keeps the Dialog object alive, so the caller's reference stays usable
                    // if it is shown again.
                    dialog.hide();
                    break;
                }
            default:
                {
                    DetailsFragment.DetailsItemHolder detailsItemHolder =
                            ((DetailsFragment.DetailsItemHolder.MediaHolderCallback) holder).holder;
                    AppUtils.streamSourceInWebCast(detailsItemHolder.outer.context, ((QualityOption) links.get(0)).url,
                            (StreamSource) ((ServerGroup) ((Media) this.media).getSeasons().get(0)).getEpisodes().get(0),
                            detailsItemHolder.outer.settingsManager);
                    dialog.hide();
                    break;
                }
        }
    }
}
