/*
 * Shows a Unity ad once one has loaded and plays the held episode when the ad finishes. The show
 * call uses the placement id from the adapter's settings, not the id passed to the load callback.
 * Load failure and show failure do nothing, so in those cases this class does not start the
 * episode.
 */
package app.listeners2;

import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdLoadListener2 implements IUnityAdsLoadListener
{
    public final ChannelAdapter.EpisodeViewHolder callback;
    public final String type;
    public final LatestEpisodes episode;
    public final int seasonNumber;

    public UnityAdLoadListener2(ChannelAdapter.EpisodeViewHolder callback, String type, LatestEpisodes episode, int seasonNumber)
    {
        this.callback = callback;
        this.type = type;
        this.episode = episode;
        this.seasonNumber = seasonNumber;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId)
    {
        ChannelAdapter channelAdapter = callback.outer;
        // The adapter's context must be a BaseActivity for this cast to succeed.
        UnityAds.show((BaseActivity) channelAdapter.context, channelAdapter.apiService.getSettings().getUnityPlacementId(), new IUnityAdsShowListener(){
            @Override
            public final void onUnityAdsShowClick(String shownPlacementId)
            {

            }

            // Plays for every completion state, so a skipped ad also starts the episode; type must
            // not be null, and only an exact serie passes the season number through.
            @Override
            public final void onUnityAdsShowComplete(String shownPlacementId, UnityAds.UnityAdsShowCompletionState completionState)
            {
                if (type.equals("serie"))
                {
                    callback.playEpisode(seasonNumber, episode, episode.getLink());
                }
                else
                {
                    callback.playEpisode(0, episode, episode.getLink());
                }
            }

            @Override
            public final void onUnityAdsShowFailure(String shownPlacementId, UnityAds.UnityAdsShowError showError, String message)
            {

            }

            @Override
            public final void onUnityAdsShowStart(String shownPlacementId)
            {

            }
        });
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError loadError, String message)
    {

    }
}
