/*
 * Click handler for a quality list. It takes the QualityOption at index from list, hands that
 * option's url to a playback helper, then hides the dialog. Action 0 expects a CastQualityCallback
 * source and a CommentListResponse target and plays the url with the response's first stream
 * source. Action 1, which the episode constructor always sets, plays a LatestEpisodes through the
 * episode view holder. Any other action plays the first episode of a Media's first season through
 * web cast, using the details fragment's api service.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quareto.data.local.entity.Media;
import com.quareto.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import api.ApiService;
import app.listeners2.DetailsFragment;
import app.listeners2.EpisodeHolder;
import app.misc.AppUtils;
import app.listeners.MovieStreamController.StreamLoader.CastCallback;
import presenter.MediaDialogPresenter;
import app.quality.QualityOption;
import ke.CommentListResponse;
import app.streams.StreamSource;

public final class DownloadQualityClickListener implements View.OnClickListener {
    public final int action;
    public final MediaDialogPresenter.MediaDialogCallback source;

    /**
     * Holds QualityOption items; the list is raw and is cast on each click, and an index outside
     * its size throws IndexOutOfBoundsException.
     */
    public final ArrayList list;
    public final int index;
    public final Object target;

    public final Dialog dialog;

    public DownloadQualityClickListener(int index, int action, Dialog dialog, Object target, ArrayList list, MediaDialogPresenter.MediaDialogCallback source) {
        this.action = action;
        this.source = source;
        this.list = list;
        this.index = index;
        this.target = target;
        this.dialog = dialog;
    }

    /**
     * Shortcut for the episode path: action is fixed at 1, the EpisodeHolder becomes the source
     * and the episodes become the target.
     */
    public DownloadQualityClickListener(EpisodeHolder episodeHolder, LatestEpisodes episodes, ArrayList opyList, int index, Dialog dialog) {

        this.action = 1;
        this.source = episodeHolder;
        this.target = episodes;
        this.list = opyList;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = this.dialog;
        Object target = this.target;
        ArrayList list = this.list;
        int index = this.index;
        MediaDialogPresenter.MediaDialogCallback source = this.source;
        switch (action) {
            case 0:
                CastQualityCallback callback = (CastQualityCallback) source;
                CastCallback parentLink = callback.callback;
                MovieStreamController.StreamLoader parent = parentLink.loader;
                Context context = parent.outer.context;
                CommentListResponse streamList = (CommentListResponse) target;
                // Only the response's first source is used; the quality choice changes only the
                // url. An empty sources list throws here.
                StreamSource source1 = (streamList.getSources().get(0));
                String url = ((ArrayList<QualityOption>) list).get(index).url;
                ApiService service = parent.outer.apiService;
                AppUtils.streamSourceInMxPlayer(context, url, source1);
                dialog.hide();
                break;
            case 1:

                EpisodeHolder episodeHolder = (EpisodeHolder) source;
                // Position 0 is passed to the view holder's playEpisode, together with the episode
                // and the chosen url.
                episodeHolder.viewHolder.playEpisode(0, (LatestEpisodes) target, ((ArrayList<QualityOption>) list).get(index).url);
                dialog.hide();
                break;
            default:

                // Default branch: source must be a MediaHolderCallback and target the Media.
                DetailsFragment.DetailsItemHolder itemHolder = ((DetailsFragment.DetailsItemHolder.MediaHolderCallback) source).holder;
                Context context1 = itemHolder.outer.context;
                Media movie = (Media) target;
                StreamSource source2 = (movie.getSeasons().get(0).getEpisodes().get(0));

                String quality1 = ((ArrayList<QualityOption>) list).get(index).url;
                ApiService service1 = itemHolder.outer.apiService;
                AppUtils.streamSourceInWebCast(context1, quality1, source2, service1);
                dialog.hide();
                break;


        }
    }
}
