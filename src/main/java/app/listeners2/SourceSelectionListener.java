/*
 * Handles a choice in a list dialog in one of two roles set by action. With action 0, the chosen
 * index picks a video from the title's list, its source and app name are copied into ApiConfig,
 * and the video is then opened as an embed, cast, offered through the player dialog or played
 * directly, in that order of preference. Any other action hands the three stored objects to
 * TrackSelectionHelper.applyParameters. The fields are recast per role, so callers must pass
 * matching types.
 */
package app.listeners2;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.misc.ApiConfig;
import app.misc.AppUtils;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.gms.cast.framework.CastSession;
import com.quareto.data.local.entity.Media;
import trackselection.TrackSelectionHelper;
import app.media.MediaItem2;

public final class SourceSelectionListener implements DialogInterface.OnClickListener
{
    public final int action;
    public final Object holder;
    public final Object media;
    public final Object session;

    public SourceSelectionListener(Object holder, Object media, Object session, int action)
    {
        this.action = action;
        this.holder = holder;
        this.media = media;
        this.session = session;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        DetailsFragment fragment;
        switch (action)
        {
            case 0:
                DetailsFragment.DetailsItemHolder dholder = (DetailsFragment.DetailsItemHolder) this.holder;
                Media medium = (Media) media;
                // which is the tapped row's position and indexes getVideos directly, so dialog
                // rows must follow the order of the video list. A null or empty value leaves the
                // earlier ApiConfig value in place.
                if (((MediaItem2) medium.getVideos().get(which)).getSource() != null && !((MediaItem2) medium.getVideos().get(which)).getSource().isEmpty())
                {
                    ApiConfig.currentSource = ((MediaItem2) medium.getVideos().get(which)).getSource();
                }
                if (((MediaItem2) medium.getVideos().get(which)).getAppName() != null && !((MediaItem2) medium.getVideos().get(which)).getAppName().isEmpty())
                {
                    ApiConfig.appName = ((MediaItem2) medium.getVideos().get(which)).getAppName();
                }
                if (((MediaItem2) medium.getVideos().get(which)).getEmbedFlag() == 1)
                {
                    dholder.openEmbed(((MediaItem2) medium.getVideos().get(which)).getLink());
                }
                else if (session != null && ((CastSession) session).isConnected())
                {
                    dholder.castMedia(medium, ((MediaItem2) medium.getVideos().get(which)).getLink());
                }
                else if ((fragment = dholder.outer).settingsManager.getSettings().getExternalPlayerDialogEnabled() == 1)
                {
                    dholder.showPlayerDialog(medium, ((MediaItem2) medium.getVideos().get(which)).getLink(), ((MediaItem2) medium.getVideos().get(which)).getServer(), (MediaItem2) medium.getVideos().get(which));
                }
                else
                {
                    String url = ((MediaItem2) medium.getVideos().get(which)).getLink();
                    MediaItem2 item = (MediaItem2) medium.getVideos().get(which);
                    // The fragment's context must be a FragmentActivity for this cast to succeed.
                    AppUtils.startPlayer((FragmentActivity) fragment.context, medium, url, item);
                }
                break;
            default:
                TrackSelectionHelper.applyParameters((TrackSelectionParameters) this.holder, (TrackSelectionHelper) this.media, (com.criteo.publisher.s0_2) session);
                break;
        }
    }
}
