package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.extractor.MediaDialogPresenter;
import app.listeners2.DetailsFragment;
import app.managers.ApiService;
import app.misc.AppUtils;
import app.model.CommentListResponse;
import app.quality.QualityOption;
import app.seasons.Season;
import app.streams.StreamSource;

import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

/**
 * Opens a stream from a quality dialog. Kind 0 expects a StreamDialogState holder and a
 * CommentListResponse as media; any other kind expects a captured details holder and a Media.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final int kind;
    public final MediaDialogPresenter.MediaDialogCallback holder;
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
        switch (kind) {
            case 0:
                {
                    MovieStreamController.StreamLoader.StreamSelection selection = ((StreamDialogState) holder).parent;
                    Context context = selection.outer.outer.context;
                    // Only the first quality option is used; an empty list throws
                    // IndexOutOfBoundsException.
                    String s = ((QualityOption) links.get(0)).url;
                    StreamSource source = (StreamSource) ((CommentListResponse) this.media).getSources().get(0);
                    ApiService apiService = selection.outer.outer.settings;
                    AppUtils.openStream(context, s, source);
                    dialog.hide();
                    break;
                }
            default:
                {
                    DetailsFragment.DetailsItemHolder detailsItemHolder =
                            ((DetailsFragment.DetailsItemHolder.Captured) holder).detailsItemHolder;
                    // The source passed is the first episode of the first season, so the media
                    // needs at least one season containing one episode.
                    AppUtils.openStreamWithSettings(detailsItemHolder.outer.context, ((QualityOption) links.get(0)).url,
                            (StreamSource) ((Season) ((Media) this.media).getSeasons().get(0)).getEpisodes().get(0),
                            detailsItemHolder.outer.settings);
                    dialog.hide();
                    break;
                }
        }
    }
}
