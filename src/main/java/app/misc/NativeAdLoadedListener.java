/*
 * Receives a loaded native ad, binds its assets into the ad_unified layout, and puts the result in
 * the ad container of the owning details screen. It holds one binding for each of four details
 * screen types. Only the binding that matches the runtime class of activity is read. If the
 * activity is destroyed, finishing or changing configuration, the ad is destroyed instead of
 * shown. A null optional asset hides its view, and a present one is written and made visible.
 */
package app.misc;

import databinding.ActivityAnimeDetailsBinding;
import databinding.ActivityMovieDetailBinding;
import databinding.ActivitySerieDetailsBinding;
import databinding.ActivityStreamingDetailsBinding;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quareto.R;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.seriedetails.SerieDetailsActivity;
import com.quareto.ui.streaming.StreamingetailsActivity;

import java.util.Objects;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final ActivityMovieDetailBinding movieHolder;
    public final ActivitySerieDetailsBinding serieHolder;
    public final ActivityAnimeDetailsBinding animeHolder;
    public final ActivityStreamingDetailsBinding streamingHolder;
    public final Activity activity;

    public NativeAdLoadedListener(
        Activity activity,
        ActivityMovieDetailBinding movieHolder,
        ActivitySerieDetailsBinding serieHolder,
        ActivityAnimeDetailsBinding animeHolder,
        ActivityStreamingDetailsBinding streamingHolder
    ) {
        this.activity = activity;
        this.movieHolder = movieHolder;
        this.serieHolder = serieHolder;
        this.animeHolder = animeHolder;
        this.streamingHolder = streamingHolder;
    }

    /**
     * Fills the native ad layout and shows it in the ad container of the current details screen.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // When the activity is going away, nothing is inflated and destroy() releases the ad.
        if ((this.activity.isDestroyed())
        || (this.activity.isFinishing())
        || (this.activity.isChangingConfigurations()))
        {
            ad.destroy();
            return;
        }
        final int resource = R.layout.ad_unified;
        // Inflating with a null parent returns the root NativeAdView unattached; the container's
        // addView attaches it at the end.
        final Object inflater = this.activity.getLayoutInflater().inflate(resource, null);
        final NativeAdView adLayout = (NativeAdView) inflater;
        final MediaView imageView = adLayout.findViewById(R.id.ad_media);
        // Each asset view is registered on the NativeAdView before it is filled, so the getters
        // below return these same views.
        adLayout.setMediaView(imageView);
        adLayout.setHeadlineView(adLayout.findViewById(R.id.ad_headline));
        adLayout.setBodyView(adLayout.findViewById(R.id.ad_body));
        adLayout.setCallToActionView(adLayout.findViewById(R.id.ad_call_to_action));
        adLayout.setIconView(adLayout.findViewById(R.id.ad_app_icon));
        adLayout.setPriceView(adLayout.findViewById(R.id.ad_price));
        adLayout.setStarRatingView(adLayout.findViewById(R.id.ad_stars));
        adLayout.setStoreView(adLayout.findViewById(R.id.ad_store));
        adLayout.setAdvertiserView(adLayout.findViewById(R.id.ad_advertiser));
        // Headline and media content are treated as required. requireNonNull throws if the layout
        // lacks the view or the ad has no media content.
        final TextView headline = (TextView) adLayout.getHeadlineView();
        Objects.requireNonNull(headline);
        headline.setText(ad.getHeadline());
        final MediaView mediaView = (MediaView) adLayout.getMediaView();
        Objects.requireNonNull(mediaView);
        final MediaContent mediaContent = ad.getMediaContent();
        Objects.requireNonNull(mediaContent);
        mediaView.setMediaContent(mediaContent);
        // A missing body, call to action, price, store, rating or advertiser is set INVISIBLE and
        // keeps its space. A missing icon is set GONE and gives up its space.
        if (ad.getBody() == null) {
            final View bodyView = adLayout.getBodyView();
            Objects.requireNonNull(bodyView);
            bodyView.setVisibility(View.INVISIBLE);
        } else {
            final View bodyView = adLayout.getBodyView();
            Objects.requireNonNull(bodyView);
            bodyView.setVisibility(View.VISIBLE);
            final TextView bodyLabel = (TextView) adLayout.getBodyView();
            bodyLabel.setText(ad.getBody());
        }
        if (ad.getCallToAction() == null) {
            final View callToAction = adLayout.getCallToActionView();
            Objects.requireNonNull(callToAction);
            callToAction.setVisibility(View.INVISIBLE);
        } else {
            final View callToActionView = adLayout.getCallToActionView();
            Objects.requireNonNull(callToActionView);
            callToActionView.setVisibility(View.VISIBLE);
            final Button button = (Button) adLayout.getCallToActionView();
            button.setText(ad.getCallToAction());
        }
        if (ad.getIcon() == null) {
            final View iconView = adLayout.getIconView();
            Objects.requireNonNull(iconView);
            iconView.setVisibility(View.GONE);
        } else {
            final View iconView = adLayout.getIconView();
            Objects.requireNonNull(iconView);
            final ImageView imageIcon = (ImageView) iconView;
            final NativeAd.Image icon = ad.getIcon();
            final Drawable drawable = icon.getDrawable();
            imageIcon.setImageDrawable(drawable);
            final View iconView2 = adLayout.getIconView();
            iconView2.setVisibility(View.VISIBLE);
        }
        if (ad.getPrice() == null) {
            final View priceView = adLayout.getPriceView();
            Objects.requireNonNull(priceView);
            priceView.setVisibility(View.INVISIBLE);
        } else {
            final View priceView = adLayout.getPriceView();
            Objects.requireNonNull(priceView);
            priceView.setVisibility(View.VISIBLE);
            final TextView priceLabel = (TextView) adLayout.getPriceView();
            priceLabel.setText(ad.getPrice());
        }
        if (ad.getStore() == null) {
            final View storeView = adLayout.getStoreView();
            Objects.requireNonNull(storeView);
            storeView.setVisibility(View.INVISIBLE);
        } else {
            final View storeView = adLayout.getStoreView();
            Objects.requireNonNull(storeView);
            storeView.setVisibility(View.VISIBLE);
            final TextView storeLabel = (TextView) adLayout.getStoreView();
            storeLabel.setText(ad.getStore());
        }
        if (ad.getStarRating() == null) {
            final View starRatingView = adLayout.getStarRatingView();
            Objects.requireNonNull(starRatingView);
            starRatingView.setVisibility(View.INVISIBLE);
        } else {
            final View starRatingView = adLayout.getStarRatingView();
            Objects.requireNonNull(starRatingView);
            final RatingBar ratingBar = (RatingBar) starRatingView;
            final Double starRating = ad.getStarRating();
            // The Double rating is narrowed to float for the RatingBar; for example, 4.5 becomes
            // 4.5f.
            ratingBar.setRating(starRating.floatValue());
            final View starRatingView2 = adLayout.getStarRatingView();
            starRatingView2.setVisibility(View.VISIBLE);
        }
        if (ad.getAdvertiser() == null) {
            final View advertiserView = adLayout.getAdvertiserView();
            Objects.requireNonNull(advertiserView);
            advertiserView.setVisibility(View.INVISIBLE);
        } else {
            final View advertiserView = adLayout.getAdvertiserView();
            Objects.requireNonNull(advertiserView);
            final TextView advertiserLabel = (TextView) advertiserView;
            advertiserLabel.setText(ad.getAdvertiser());
            final View advertiserView2 = adLayout.getAdvertiserView();
            advertiserView2.setVisibility(View.VISIBLE);
        }
        // setNativeAd runs after every asset is bound, tying the ad to the registered views.
        adLayout.setNativeAd(ad);
        // Only the matching screen's container is cleared and refilled, which replaces any earlier
        // ad. For any other activity type, the filled layout is never attached.
        if (activity instanceof MovieDetailsActivity) {
            this.movieHolder.adContainer.removeAllViews();
            this.movieHolder.adContainer.addView((View) adLayout);
        } else if (activity instanceof SerieDetailsActivity) {
            this.serieHolder.adContainer.removeAllViews();
            this.serieHolder.adContainer.addView((View) adLayout);
        } else if (activity instanceof AnimeDetailsActivity) {
            this.animeHolder.adContainer.removeAllViews();
            this.animeHolder.adContainer.addView((View) adLayout);
        } else if (activity instanceof StreamingetailsActivity) {
            this.streamingHolder.adContainer.removeAllViews();
            this.streamingHolder.adContainer.addView((View) adLayout);
        }
    }

}
