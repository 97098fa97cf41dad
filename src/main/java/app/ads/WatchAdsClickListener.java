package app.ads;

import android.app.Dialog;
import android.view.View;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.player.activities.UnityAdsLoadListener;
import com.quareto.ui.player.activities.VungleAdListener;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;
import com.wortise.ads.interstitial.InterstitialAd;

/**
 * The watch-an-ad button of the player's anime list (MediaPlayObserver's dialog): the dialog
 * closes, the interstitial of the settings' network (Wortise: InterstitialAdListener2; Unity and
 * Vungle: the player's UnityAdsLoadListener and VungleAdListener, which play the row's title through
 * the player's playMedia) shows, and the title plays once it is dismissed; with no network that has
 * an interstitial, it plays at once.
 */
public final class WatchAdsClickListener implements View.OnClickListener {
    public final PlayerMoviesAdapter2.MovieViewHolder holder;
    public final Media media;
    public final Dialog dialog;

    public WatchAdsClickListener(PlayerMoviesAdapter2.MovieViewHolder holder, Media media, Dialog dialog) {
        this.holder = holder;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        PlayerMoviesAdapter2 adapter = holder.adapter;
        com.quareto.data.model.settings.Settings settings = adapter.userProvider.getSettings();
        if (adapter.context.getString(R.string.wortise).equals(settings.getAdNetwork()) && settings.getWortiseInterstitialId() != null) {
            InterstitialAd ad = new InterstitialAd(adapter.context, settings.getWortiseInterstitialId());
            ad.setListener(new InterstitialAdListener2(holder, media, ad));
            ad.loadAd();
            return;
        }
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) adapter.context;
        if (adapter.context.getString(R.string.unityads).equals(settings.getAdNetwork())) {
            UnityAds.load(settings.getUnityPlacementId(), new UnityAdsLoadListener(player, media, holder.getBindingAdapterPosition()));
            return;
        }
        if (adapter.context.getString(R.string.vungle).equals(settings.getAdNetwork())) {
            Vungle.loadAd(settings.getVunglePlacementId(), new VungleAdListener(player, media, holder.getBindingAdapterPosition()));
            return;
        }
        PlayerMoviesAdapter2.MovieViewHolder.playMedia(holder, media);
    }
}
