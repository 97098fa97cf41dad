/*
 * Reacts to Vungle SDK callbacks for one media item and position. When c is called, it plays a
 * Vungle ad using the placement id from settings and a default AdConfig. Of that playback
 * callback's methods, only i has a body: it starts playback of the stored item, using
 * playMediaAlternative when the player's media type is "1" and playMedia otherwise. Every other
 * callback is empty.
 */
package com.quareto.ui.player.activities;

import com.quareto.data.local.entity.Media;
import app.player.PlayerState;

import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.vungle.warren.b0_2;
import com.vungle.warren.error.VungleException;
import com.vungle.warren.h0_2;

public final class VungleAdListener implements b0_2
{
  public final EasyPlexMainPlayer player;
  public final Media item;
  /**
   * Stored so that the nested callback can play the same item at the same position after the ad.
   */
  public final int position;
  
  public VungleAdListener(EasyPlexMainPlayer player, Media item, int position)
  {
    this.player = player;
    this.item = item;
    this.position = position;
  }
  
  @Override
  public final void a(VungleException exception, String placementId) {}
  
  @Override
  public final void c(String placementId)
  {
    // The placementId argument is not used; the settings supply the placement, and a new AdConfig
    // keeps its defaults.
    Vungle.playAd(player.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new h0_2() {
      @Override
      public final void a(VungleException exception, String placementId) {}
      
      @Override
      public final void b(String placementId) {}
      
      @Override
      public final void c(String placementId) {}
      
      @Override
      public final void d(String placementId) {}
      
      @Override
      public final void e(String placementId) {}
      
      @Override
      public final void f(String placementId) {}
      
      // Both flags are ignored, like every other argument in the empty callbacks.
      @Override
      public final void g(String placementId, boolean firstFlag, boolean secondFlag) {}
      
      @Override
      public final void h(String placementId) {}
      
      @Override
      public final void i(String placementId)
      {
        // Playback mode "1" uses the alternative playback path.
        if (((PlayerState) VungleAdListener.this.player.getPlayerController()).getMediaType().equals("1")) {
          // Uses the item and position captured at construction, regardless of which placement id
          // arrives.
          VungleAdListener.this.player.playMediaAlternative(VungleAdListener.this.item, VungleAdListener.this.position);
        } else {
          VungleAdListener.this.player.playMedia(VungleAdListener.this.item, VungleAdListener.this.position);
        }
      }
    });
  }
}
