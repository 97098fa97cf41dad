/*
 * Gathers many callback interfaces into one class around a single target object, and each method
 * casts that target to the type it needs. apply also uses the kind given at construction to choose
 * its behaviour. Some methods do their work here: they build the downloads list by filtering on
 * status and search query, then mapping and sorting into one list. Others clear WebView cookies,
 * fill a native ad view for the details screen, show a toast, or register the device after login.
 * The remaining methods pass the target on to methods of its own class.
 */
package app.callbacks;

import android.view.View;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.Preference;

import com.applovin.impl.nv_2;
import com.applovin.impl.tl_2;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.snackbar.Snackbar;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.downloadmanager.ui.settings.sections.BrowserSettingsFragment;
import com.quareto.ui.login.LoginActivity;
import com.quareto.ui.login.LoginObserver;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalSnappingRecyclerView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.SnappingRecyclerView;

import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.home.HomeFragment2;
import androidx.paging.PagedList;
import app.media.MediaDefaults;
import app.misc.DeviceUtils;
import repository.AnimeRepository;
import app.sorting.DownloadSortingComparator;
import app.ui.listeners2.DownloadsFilter;
import app.ui.listeners2.DownloadsListModel;

public final class DelegatingCallback implements qq.c_2, s.a_2, com.appodeal.ads.adapters.iab.unified.c_2, com.criteo.publisher.s_2.a_2, SnappingRecyclerView.OnViewDismissedListener, NativeAd.OnNativeAdLoadedListener, wp.c_2, Preference.OnPreferenceClickListener, qq.a_2, yc.b_2.a_2 {
    /**
     * Receiver for every callback; it must have the type that the invoked method casts to.
     */
    public final Object target;
    /**
     * Read only by apply: 1 selects the forwarding branch, and any other value selects the
     * downloads pipeline.
     */
    public final int kind;

    public DelegatingCallback(Object target, int callback) {
        this.target = target;
        kind = callback;
    }

    @Override
    public Object a_6() {
        // Hands the cast target to a static method of its own class and returns the result
        // unchanged.
        return com.criteo.publisher.s_2.h((com.criteo.publisher.s_2) target);
    }

    /**
     * Posts the received item, cast to Media, to the target through postValue.
     */
    @Override
    public void accept(Object item) {
        ((androidx.lifecycle.p0_2) target).postValue((Media) item);
    }


    @Override
    public Object apply(Object input) {
        switch(kind){
            case 1:
                return com.applovin.impl.sdk.ad.b_2.W((com.applovin.impl.sdk.ad.b_2) target, (tl_2) input);
            default:
                {
                    // Filters the downloads by status and search query, maps them and sorts the result
                    List values = (List) input;
                    DownloadsListModel listModel = (DownloadsListModel) target;
                    // Each requireNonNull fails fast with a named NullPointerException for a null
                    // list, predicate or comparator, rather than failing later inside the stream.
                    Objects.requireNonNull(values, "source is null");
                    Observable source = Observable.fromIterable(values);
                    mf.a_2 statusFilter = listModel.statusFilter;
                    Objects.requireNonNull(statusFilter, "predicate is null");
                    // Items pass the model's status predicate first, then the search test from
                    // ActionHandler wrapped around the model's filter, keeping the list's original
                    // order.
                    Observable filtered = source.filter(statusFilter);
                    DownloadsFilter filter = listModel.filter;
                    mf.a_2 searchPredicate = new ActionHandler(filter);
                    Observable searched = filtered.filter(searchPredicate);
                    nv_2 mapper = new nv_2(6);
                    Observable mapped = searched.map(mapper);
                    DownloadSortingComparator sorting = listModel.filter.sorting;
                    Objects.requireNonNull(sorting, "sortFunction is null");
                    // Sorting waits for every kept item, so the result is a single list rather
                    // than a stream of items. An empty input, or one where nothing passes the
                    // filters, yields an empty list.
                    return mapped.sorted(sorting).toList();
                }
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Only touches the static fields; the values are not used
        int x = BrowserSettingsFragment.REQUEST_CODE;
        BrowserSettingsFragment browserSettingsFragment = (BrowserSettingsFragment)target;
        Pattern pattern = MediaDefaults.PATTERN;
        CookieManager cookieManager = CookieManager.getInstance();
        // Removes every cookie with no completion callback. flush then writes the cookie store to
        // persistent storage so the deletion is not lost if the process ends.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
        Snackbar.make(browserSettingsFragment.coordinatorLayout, R.string.pref_browser_delete_cookies_done, Snackbar.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public void onDismissed(View v, int position) {
        PayPalSnappingRecyclerView.n((PayPalSnappingRecyclerView) target, v, position);
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        int requestCode = AnimeDetailsActivity.REQUEST_CODE;
        AnimeDetailsActivity animeDetails = (AnimeDetailsActivity)target;
        // When the activity is being destroyed, finishing or recreated, nothing could show the ad,
        // so it is destroyed at once to release it.
        if (animeDetails.isDestroyed() || animeDetails.isFinishing() || animeDetails.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        // Only one native ad is kept per screen: the previous one is destroyed before the new one
        // replaces it.
        if (animeDetails.nativeAd != null) {
            animeDetails.nativeAd.destroy();
        }
        animeDetails.nativeAd = nativeAd;
        // Inflated without a parent; it is attached to the ad container only after every field is
        // filled.
        NativeAdView adView = (NativeAdView) animeDetails.getLayoutInflater().inflate(R.layout.ad_unified, null);

        // Each asset view is registered with the NativeAdView so the ads library knows which view
        // shows which asset.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Optional assets: a null value hides its view. Every asset uses INVISIBLE, which keeps
        // its layout space, except the icon, which uses GONE and so takes no space.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Binds the ad once all its views are filled and registered.
        adView.setNativeAd(nativeAd);

        // Clearing first leaves the container holding only this ad.
        animeDetails.binding.adContainer.removeAllViews();
        animeDetails.binding.adContainer.addView(adView);
    }

    @Override
    public void run() {
        PagedList.Config state = HomeFragment2.STATE;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        Toast.makeText(((HomeFragment2)target).requireActivity(), R.string.all_notifications_has_been_deleted, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(Object item) {
        ((com.appodeal.ads.adapters.iab.unified.i_2)target).a(item);
    }

    @Override
    public void a(yc.b_2.b_3 device) {
        LoginActivity.LoginResultObserver observer = (LoginActivity.LoginResultObserver) target;
        LoginActivity loginActivity = observer.activity;
        String model = device.a();
        AnimeRepository animeLoginRepository = loginActivity.animeRepository;
        // Registers the device for the logged-in user with the activity's device id. The request
        // runs on the io scheduler, and LoginObserver gets the result on the main thread. Unlike
        // ActionHandler's device callback, nothing is saved to preferences first.
        animeLoginRepository.api.addDevice(DeviceUtils.getDeviceId(loginActivity), device.d, model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginObserver());
    }
}
