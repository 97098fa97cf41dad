/*
 * Click handler for a quality chooser row. It takes the url of the QualityOption at index in list,
 * hands it to an AppUtils playback helper along with the item being played, then hides the dialog.
 * The action picks the source callback type, the target type and the helper. Action 0 means a
 * CastQualityCallback with a CommentListResponse, 1 an EpisodeHolder with a LatestEpisodes, and 2
 * a details item holder's MediaHolderCallback with a Media. Any other action means a
 * StreamDialogController with a StreamSource.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quareto.data.local.entity.Media;
import com.quareto.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import api.ApiService;
import app.download.StreamDialogController;
import app.listeners2.ChannelAdapter;
import app.listeners2.DetailsFragment;
import app.listeners2.EpisodeHolder;
import app.misc.AppUtils;
import app.listeners.MovieStreamController.StreamLoader.CastCallback;
import presenter.MediaDialogPresenter;
import app.quality.QualityOption;
import ke.CommentListResponse;
import app.streams.StreamSource;

public final class StreamQualityClickListener implements View.OnClickListener
{
    public final int action;
    public final MediaDialogPresenter.MediaDialogCallback source;
    /**
     * A raw list of QualityOption, cast at click time; index must be a valid position in it.
     */
    public final ArrayList list;
    public final int index;

    public final Object target;

    public final Dialog dialog;

    public StreamQualityClickListener(int index, int action, Dialog dialog,
                               Object target, ArrayList list, MediaDialogPresenter.MediaDialogCallback source)
    {
        this.action = action;
        this.source = source;
        this.list = list;
        this.index = index;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        Dialog dialog = this.dialog;
        Object target = this.target;
        ArrayList list = this.list;
        int index = this.index;
        MediaDialogPresenter.MediaDialogCallback source = this.source;
        switch (action)
        {
            case 0:
                CastQualityCallback callback = (CastQualityCallback) source;
                CastCallback parentLink = callback.callback;
                MovieStreamController.StreamLoader parent = parentLink.loader;
                Context context = parent.outer.context;
                CommentListResponse streamList = (CommentListResponse) target;
                // The response's first source is passed along; only the url comes from the chosen
                // quality.
                StreamSource source1 = (streamList.getSources().get(0));
                String url = ((ArrayList<QualityOption>) list).get(index).url;
                ApiService service = parent.outer.apiService;
                AppUtils.openVlc(context, url, source1);
                dialog.hide();
                break;
            case 1:

                EpisodeHolder episodeHolder = (EpisodeHolder) source;
                ChannelAdapter.EpisodeViewHolder viewHolder = episodeHolder.viewHolder;
                // The context and api service come from the view holder's outer object.
                Context mContext = viewHolder.outer.context;
                LatestEpisodes episodes = (LatestEpisodes) target;
                String quality = ((ArrayList<QualityOption>) list).get(index).url;
                ApiService api = viewHolder.outer.apiService;
                // The chosen quality's url takes the place of the episode's own link, while the
                // episode object is still passed alongside it.
                AppUtils.streamEpisodeInMxPlayer(mContext, quality, episodes);
                dialog.hide();
                break;
            case 2:

                DetailsFragment.DetailsItemHolder itemHolder = ((DetailsFragment.DetailsItemHolder.MediaHolderCallback) source).holder;
                Context context1 = itemHolder.outer.context;
                Media movie = (Media) target;
                // The Media itself is not the stream source; its first season's first episode is,
                // so a media with no seasons or no episodes throws here.
                StreamSource source2 = (movie.getSeasons().get(0).getEpisodes().get(0));

                String quality1 = ((ArrayList<QualityOption>) list).get(index).url;
                ApiService service1 = itemHolder.outer.apiService;
                AppUtils.streamSourceInMxPlayer(context1, quality1, source2);
                dialog.hide();
                break;
            default:
                // Default branch: source must be a StreamDialogController and target the
                // StreamSource; web cast also receives the api service.
                StreamDialogController sourceHolder = ((StreamDialogController) source);

                // The context and api service both come from the adapter reached through the
                // controller's callback.
                Context mContext1 = sourceHolder.callback.adapter.context;

                String url1 = ((ArrayList<QualityOption>) list).get(index).url;
                ApiService apiService = sourceHolder.callback.adapter.apiService;
                AppUtils.streamSourceInWebCast(mContext1, url1, (StreamSource) target, apiService);

                dialog.hide();
                break;


        }
    }
}
