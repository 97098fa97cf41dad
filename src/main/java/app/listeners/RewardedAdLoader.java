/*
 * Load callback for a Google Mobile Ads rewarded ad, keeping the stream controller's rewardedAd
 * field current. A successful load stores the ad there. A failed load sets the field to null, even
 * if an earlier load had succeeded.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoader extends RewardedAdLoadCallback {
 public final MovieStreamController.StreamLoader holder;

 public RewardedAdLoader(MovieStreamController.StreamLoader holder) {
  this.holder = holder;
 }

 @Override
 public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
  this.holder.outer.rewardedAd = null;
  holder.outer.getClass();
 }

 @Override
 public final void onAdLoaded(@NonNull RewardedAd rewardedAd) {
  this.holder.outer.getClass();
  this.holder.outer.rewardedAd = rewardedAd;
 }
}
