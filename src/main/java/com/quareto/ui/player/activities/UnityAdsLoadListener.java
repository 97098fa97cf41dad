/*
 * Shows a Unity ad once it has loaded and, after the ad completes, starts playback of the stored
 * media item at its position. The player's media type decides the path: "1" goes through
 * playMediaAlternative and anything else through playMedia. Click, start, show failure and load
 * failure do nothing, so in those cases playback is not started here.
 */
package com.quareto.ui.player.activities;

import com.quareto.data.local.entity.Media;
import app.player.PlayerState;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsLoadListener implements IUnityAdsLoadListener
{
  public final EasyPlexMainPlayer player;
  public final Media item;
  /**
   * Item and position are captured at construction so that the later completion callback plays
   * exactly what was chosen.
   */
  public final int position;
  
  public UnityAdsLoadListener(EasyPlexMainPlayer player, Media item, int position)
  {
    this.player = player;
    this.item = item;
    this.position = position;
  }
  
  @Override
  public final void onUnityAdsAdLoaded(String placementId)
  {
    final EasyPlexMainPlayer easyPlexMainPlayer = player;
    // The show call uses the placement id from settings, not the placementId passed to this
    // callback, with the player as the activity.
    UnityAds.show(easyPlexMainPlayer, easyPlexMainPlayer.settingsManager.getSettings().getUnityPlacementId(), new IUnityAdsShowListener() {
      @Override
      public final void onUnityAdsShowClick(String placementId) {}
      
      @Override
      public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state)
      {
        // Playback mode "1" uses the alternative playback path.
        if (((PlayerState) UnityAdsLoadListener.this.player.getPlayerController()).getMediaType().equals("1")) {
          // The completion state is not checked, so this branch runs for every completed show,
          // whatever its state.
          UnityAdsLoadListener.this.player.playMediaAlternative(UnityAdsLoadListener.this.item, UnityAdsLoadListener.this.position);
        } else {
          UnityAdsLoadListener.this.player.playMedia(UnityAdsLoadListener.this.item, UnityAdsLoadListener.this.position);
        }
      }
      
      @Override
      public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {}
      
      @Override
      public final void onUnityAdsShowStart(String placementId) {}
    });
  }
  
  @Override
  public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {}
}
