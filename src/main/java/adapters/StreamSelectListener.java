package adapters;

import android.content.DialogInterface;
import android.widget.Toast;


import com.google.android.gms.cast.framework.CastSession;
import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

import app.listeners2.DetailsFragment;
import app.misc.AppUtils;
import app.quality.QualityOption;
import app.streams.StreamSource;
import presenter.MediaDialogPresenter;

/**
 * The resolver's qualities for the link picked (position) of a featured series' first episode
 * (StreamChoiceClickListener's featured kind): with several the user picks one; it plays on the
 * cast session when one is on, else in the built-in player as the series' (or anime's) episode.
 */
public final class StreamSelectListener implements MediaDialogPresenter.MediaDialogCallback {
    public final DetailsFragment.DetailsItemHolder holder;
    public final CastSession castSession;
    public final Media media;
    public final int position;

    public StreamSelectListener(DetailsFragment.DetailsItemHolder holder, CastSession castSession, Media media, int position) {
        this.holder = holder;
        this.castSession = castSession;
        this.media = media;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
        DetailsFragment fragment = holder.fragment;
        StreamSource episode = media.getSeasons().get(0).getEpisodes().get(0);
        DialogInterface.OnClickListener play = (dialog, which) -> {
            if (castSession != null && castSession.isConnected()) {
                holder.castMedia(media, qualities.get(which).url);
            } else {
                AppUtils.startEpisodePlayer(fragment.context, media, media.getSeasons().get(0), null, episode,
                        episode.getLinks().get(position), qualities.get(which).url, "anime".equals(media.getType()) ? "anime" : "1");
            }
        };
        if (!multiple) {
            play.onClick(null, 0);
            return;
        }
        app.listeners2.MovieStreamController.listQualities(fragment.context, qualities, play);
    }

    @Override
    public void onError() {
        Toast.makeText(holder.fragment.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
