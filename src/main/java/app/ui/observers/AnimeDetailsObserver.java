/*
 * A LiveData observer whose fixed kind picks one of several unrelated handlers each time a value
 * arrives, casting the stored target and the value to the types that branch expects. Kinds 0 to 3
 * hand the value to static methods on the target view or fragment. Kind 4 binds a Media to an
 * AnimeDetailsActivity: artwork, text fields, seasons spinner, related titles, IMDB details or
 * cast, comments, ads, favourite state, downloads and click listeners. Every other kind submits a
 * paged list to the adapter behind a genres spinner listener's fragment. A target or value that
 * does not match the kind fails with ClassCastException.
 */
package app.ui.observers;

import app.callbacks.ActionHandler;
import app.callbacks.ConfigFetchHandler2;
import app.callbacks.DelegatingCallback;
import app.callbacks.MultiActionHandler;
import app.callbacks.PaysheetCallbacks;
import app.callbacks.PaysheetCompletion;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.quareto.ui.search.SwitchingObserver;

import app.imageblur.BlurTransform;
import app.misc.GlideRequest;
import app.misc.GlideRequests;
import app.misc.AppUtils;
import app.misc.MenuActionClickListener;
import app.repository.MediaRepository;

import com.applovin.impl.lz_2;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.quareto.R;
import com.quareto.data.local.FavoriteStore;
import com.quareto.data.local.entity.Animes;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.certifications.Certification;
import com.quareto.data.model.genres.Genre;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.animes.AnimeDetailsActivity.CommentCountObserver;
import com.quareto.ui.search.LiveDataObserver;
import com.quareto.ui.search.SearchActionClickListener;
import com.quareto.ui.viewmodels.AnimeViewModel;
import com.quareto.ui.viewmodels.LoginViewModel;
import com.paypal.pyplcheckout.ui.feature.addcard.viewmodel.AddCardAlertViewState;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.AddressRecommendationViewState;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.fragments.PYPLAddressRecommendationFragment;
import com.paypal.pyplcheckout.ui.feature.conversionrate.customviews.PayPalConversionRateInfoView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalCompoundHeaderView;
import com.paypal.pyplcheckout.ui.feature.home.fragments.HomeFragment2;

import app.details.MediaSpinnerListener;
import app.details.MaxNativeAdListener2;

import io.reactivex.rxjava3.core.Observable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import logging.Logger2;
import mainthread.MainScheduler;
import observers.ConsumerObserver;
import reactive.ReactiveUtils;
import schedulers.AppSchedulers;

import app.servers.ServerGroup;
import browse.GenresSpinnerListener;
import app.details.AnimeFavoriteClickListener;
import app.details.DataObserver;
import details.DownloadsObserver;
import app.details.CertificationClickListener;
import app.details.ActionClickListener2;
import app.details.ScrollColorListener;
import app.details.MultiActionClick;
import app.details.ActionClickListener;
import app.details.AdFailureListener;

public final class AnimeDetailsObserver implements Observer {
    /**
     * Chosen once at construction; it alone decides which branch of onChanged runs, so one
     * instance only ever handles one kind of value.
     */
    public final int kind;
    /**
     * Receiver of the update, stored untyped and cast inside each branch; its runtime type must
     * match what the branch for kind expects.
     */
    public final Object target;

    /**
     * The parameters come target first and kind second, the reverse of the field order, so callers
     * pass (receiver, kind).
     */
    public AnimeDetailsObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final void onChanged(Object o) {
        // The kind is never range-checked: any value outside 0 to 4, negatives included, falls
        // through to the paged-list branch.
        switch (kind) {
            case 0:
                // Kinds 0 to 3 only forward the value to a static method on the target, with no
                // logic of their own.
                PayPalConversionRateInfoView.d((PayPalConversionRateInfoView) target, (String) o);
                break;
            case 1:
                PYPLAddressRecommendationFragment.q((PYPLAddressRecommendationFragment) target, (AddressRecommendationViewState) o);
                break;
            case 2:
                PayPalCompoundHeaderView.e((PayPalCompoundHeaderView) target, (Boolean) o);
                break;
            case 3:
                HomeFragment2.r((HomeFragment2) target, (AddCardAlertViewState) o);
                break;
            case 4:
                Media media = (Media) o;
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                // The activity keeps a record built from this media, with the media id passed as
                // both of the first two arguments, plus the poster path and name.
                activity.anime = new Animes(media.getId(), media.getId(), media.getPosterPath(), media.getName());
                // The poster is loaded into the backdrop centre-cropped, with a colour placeholder
                // while it loads and a cross-fade once it arrives.
                String poster = media.getPosterPath();
                ((GlideRequest) ((GlideRequests) com.bumptech.glide.c_2.f(activity.getApplicationContext())).asDrawable().load(poster))
                        .centerCrop()
                        .placeholder(R.color.fragment_content_detail_overlay_end)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(activity.binding.backdropImage);

                // In download mode 1 the backdrop is requested again with a BlurTransform(5, 2),
                // and Glide replaces the earlier request on that view. The unblurred poster then
                // goes to the cover image, which no other mode sets here.
                if(activity.settingsProvider.getSettings().getDownloadMode()==1) {
                    com.bumptech.glide.Glide.with(activity)
                            .load(poster)
                            .apply(new RequestOptions().transform(new BlurTransform(5, 2)))
                            .into(activity.binding.backdropImage);
                    ((GlideRequest) ((GlideRequests) com.bumptech.glide.c_2.f(activity.getApplicationContext())).asDrawable().load(poster))
                            .centerCrop()
                            .placeholder(R.color.fragment_content_detail_overlay_end)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(activity.binding.coverImage);
                }
                String name = media.getName();
                activity.binding.titleText.setText(name);

                // With null or empty seasons the block is skipped and neither the count text nor
                // the spinner is touched. The count is written before "Specials" groups are
                // removed, so four groups that include Specials show "Seasons: 4" while the
                // spinner offers three.
                if (media.getSeasons() != null && !media.getSeasons().isEmpty()) {
                    activity.binding.seasonsText.setText("Seasons: " + media.getSeasons().size());
                    for (Iterator<ServerGroup> iterator = media.getSeasons().iterator(); iterator.hasNext();) {
                        ServerGroup gs = iterator.next();
                        // Removal goes through the iterator because removing from the list during
                        // a for-each would throw ConcurrentModificationException; a group with a
                        // null name throws NullPointerException here.
                        if (gs.getName().equals("Specials")) {
                            iterator.remove();
                        }
                    }
                    activity.binding.seasonsSpinner.setItem(media.getSeasons());
                    // The first remaining group is preselected, and the listener gets both the
                    // activity and this media to act on later selections.
                    activity.binding.seasonsSpinner.setSelection(0);
                    activity.binding.seasonsSpinner.setOnItemSelectedListener(new MediaSpinnerListener(activity, media));


                }

                String originalDate = media.getReleaseDate();
                TextView yearTextView = activity.binding.yearText;

                // A date such as "2019-04-12" becomes "2019". Null or blank input clears the year.
                // On a ParseException the stack trace is logged and the year text keeps its
                // previous value.
                if (originalDate != null && !originalDate.trim().isEmpty()) {
                    // parse reads only a leading match, so "2019-04-12T10:00" still yields 2019.
                    // The format is lenient by default, so "2019-13-01" rolls over into 2020.
                    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                    DateFormat outputFormat = new
                            SimpleDateFormat("yyyy");

                    try {
                        Date fecha = inputFormat.parse(originalDate);
                        yearTextView.setText(outputFormat.format(fecha));
                    } catch (ParseException e) {
                        Logger2.logger.e("%s", (Arrays.toString(e.getStackTrace())));
                    }
                } else {
                    yearTextView.setText("");
                }

                String overview = media.getOverview();
                activity.binding.overviewText.setText(overview);
                // The rating bar gets half the vote average, for example 8.4 shows 4.2 stars,
                // while the text shows 8.4.
                float rate = media.getVoteAverage();
                activity.binding.ratingText.setText(String.valueOf(rate));
                activity.binding.ratingBar.setRating(rate/2);

                // Each genre overwrites both the genre text and mediaLink, so only the last
                // survives: [Action, Comedy] leaves "Comedy". An empty list sets neither, and a
                // null list throws NullPointerException.
                for (Genre genre : media.getGenres()) {
                    activity.binding.genreText.setText(genre.getName());
                    activity.mediaLink = genre.getName();
                }
                List<Certification> certifications = media.getCertifications();
                if (certifications != null && !certifications.isEmpty()) {
                    StringBuilder builder = new StringBuilder();

                    // Only the first certification is shown, with country code and name appended
                    // with no separator, so "US" and "PG-13" display as "USPG-13".
                    Certification localCertification = certifications.get(0);
                    builder.append(localCertification.getCountryCode());
                    builder.append(localCertification.getCertificationName());

                    activity.binding.certificationText.setText(builder);
                    activity.binding.certificationText.setVisibility(View.VISIBLE);
                    activity.binding.certificationLayout.setVisibility(View.VISIBLE);
                    activity.binding.certificationText.setOnClickListener(new CertificationClickListener(activity, localCertification, 0));
                } else {
                    activity.binding.certificationLayout.setVisibility(View.GONE);
                    activity.binding.certificationDivider.setVisibility(View.GONE);
                    activity.binding.certificationText.setVisibility(View.GONE);
                }

                activity.binding.searchButton.setOnClickListener(new SearchActionClickListener(activity, 2));
                String views = media.getViews();
                // Views must be a decimal integer string: a null or non-numeric value makes
                // parseInt throw NumberFormatException, which ends this call before any of the
                // later binding runs.
                activity.binding.viewsText.setText(activity.getString(R.string.views)+ AppUtils.formatViews(Integer.valueOf(Integer.parseInt(views))));
                // request the related titles and render them once they arrive
                int animeId = Integer.parseInt(media.getId());
                AnimeViewModel animeViewModel = activity.animeViewModel;
                String key = animeViewModel.settingsManager.getSettings().key;
                // The request runs on the io scheduler. ConfigFetchHandler2 pushes results into
                // relatedAnimes and ActionHandler receives errors. Adding the observer to the view
                // model's composite disposable lets it be disposed along with the view model.
                Observable relatedRequest = ReactiveUtils.wrap(animeViewModel.mediaRepository.api.getRelatedAnimes(String.valueOf(animeId)).subscribeOn(AppSchedulers.io));
                ConsumerObserver relatedObserver = new ConsumerObserver<>(new ConfigFetchHandler2(animeViewModel.relatedAnimes), new ActionHandler(animeViewModel));
                relatedRequest.subscribe(relatedObserver);
                animeViewModel.compositeDisposable.add(relatedObserver);
                // A new DataObserver is registered on each pass through this branch, tied to the
                // activity's lifecycle.
                activity.animeViewModel.relatedAnimes.observe(activity, new DataObserver(activity, 0 ));

                // The provider name must equal "IMDB" exactly, case included. In that mode the
                // cast is not set here, and nothing is requested when the media has no IMDB id.
                if(activity.settingsProvider.getSettings().getProviderName().equals("IMDB")) {
                    if (media.getImdbId() != null) {
                        AnimeViewModel viewModel = activity.animeViewModel;
                        // The IMDB id is parsed as an int, so an id that is not purely numeric
                        // throws NumberFormatException.
                        int imdbId = Integer.parseInt(media.getImdbId());
                        MediaRepository imdbRepository = viewModel.mediaRepository;
                        // The IMDB API key from settings goes with the request; results reach
                        // imdbDetails, which SwitchingObserver kind 3 then renders.
                        Observable imdbRequest = ReactiveUtils.wrap(imdbRepository.api.getImdbDetails(imdbId,
                                imdbRepository.settings.getSettings().getImdbApiKey()).subscribeOn(AppSchedulers.io));
                        ConsumerObserver imdbObserver = new ConsumerObserver<>(new PaysheetCallbacks(viewModel.imdbDetails), new ActionHandler(viewModel));
                        imdbRequest.subscribe(imdbObserver);
                        viewModel.compositeDisposable.add(imdbObserver);
                        activity.animeViewModel.imdbDetails.observe(activity, new SwitchingObserver(activity,3));
                    }
                } else {
                    activity.episodeAdapter.setCasts(media.getCast());
                }

                float rating = media.getVoteAverage();
                activity.binding.ratingValueText.setText(String.valueOf(rating));
                // Only a premium value of exactly 1 shows the type badge; every other value hides
                // it.
                int movie = media.getPremium();

                activity.binding.typeBadge.setVisibility(!(movie == 1) ? View.GONE : View.VISIBLE);
                activity.binding.menuButton.setOnClickListener(new MenuActionClickListener(1, activity, media));
                activity.binding.secondaryButton.setOnClickListener(new com.google.android.material.snackbar.a_2(2, activity, media) );



               // Whether comments are fetched depends on the ads-enabled setting. The fetch runs
               // on the computation scheduler and results come back on the main thread; otherwise
               // the comments button is hidden.
               if (activity.settingsProvider.getSettings().getAdsEnabled() == 1) {
                    activity.mediaRepository.api.getAnimeComments(Integer.parseInt(media.getId())).subscribeOn(AppSchedulers.COMPUTATION).observeOn(MainScheduler.mainThread()).subscribe(new CommentCountObserver(activity));

                } else {
                    activity.binding.commentsButton.setVisibility(View.GONE);
                }

                // finishAffinity closes this activity and the ones below it in the task, but this
                // method does not return, so the remaining binding still runs.
                if (!activity.sessionFlag) {
                    activity.finishAffinity();
                }


                // When lz_2.c on the activity's adStatus returns 1, all four ad containers are
                // hidden and no ad is requested; any other result initialises and loads ads.
                if (lz_2.c(activity.adStatus) == 1) {
                    activity.binding.adContainer.setVisibility(View.GONE);
                    activity.binding.bannerContainer.setVisibility(View.GONE);
                    activity.binding.nativeAdContainer.setVisibility(View.GONE);
                    activity.binding.maxNativeAdContainer.setVisibility(View.GONE);


                }else {
                    // The interstitial, the ad provider (id, key and zone from settings) and the
                    // binding's native slots are set up before the optional MAX and AdMob native
                    // requests below.
                    AppUtils.initInterstitialAd(activity.settingsProvider,activity,activity.interstitialAd);

                    AppUtils.initAds(activity,
                            activity.settingsProvider.getSettings().getAdsProviderId(),
                            activity.settingsProvider.getSettings().getAdsProviderKey(),
                            activity.settingsProvider.getSettings().getAdsProviderZone());
                    AppUtils.loadNativeAds(activity.settingsProvider,activity,activity.binding,null,null,null, null);


                    // Initialize and load max ad native
                    // Initialize the MaxNativeAdLoader and a native ad listener
                    if(activity.settingsProvider.getSettings().getNativeAds() == 1 && activity.settingsProvider.getSettings().getNativeId() != null) {
                     activity.nativeAdLoader = new MaxNativeAdLoader(
                                activity.settingsProvider.getSettings().getNativeId(),
                                activity );
                        activity. nativeAdLoader.setNativeAdListener(new MaxNativeAdListener2(activity));
                        // Request to load the native ad
                        activity. nativeAdLoader.loadAd();

                    }

                    if(activity.settingsProvider.getSettings().getAdmobNative() == 1 ) {
                        // The AdMob native request uses the configured AdMob id.
                        // DelegatingCallback kind 5 receives the loaded native ad,
                        // AdFailureListener receives load failures, and default video options and
                        // an empty AdRequest are used.
                        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.settingsProvider.getSettings().getAdmobId());
                        builder.forNativeAd(new DelegatingCallback(activity, 5)
                        );
                        VideoOptions videoOptions = new VideoOptions.Builder()
                                .build();

                        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                                .setVideoOptions(videoOptions)
                                .build();

                        builder.withNativeAdOptions(adOptions);

                        AdLoader adLoader = builder.withAdListener(new AdFailureListener()).build();

                        adLoader.loadAd(new AdRequest.Builder().build());

                    }
                }

                // The primary button's listener is set for every outcome of the ad logic above.
                activity.binding.primaryButton.setOnClickListener(new ActionClickListener(0,activity, media));

                // Favourite state is fetched from the server only when login is required and an
                // access token exists; its result reaches favoriteLiveData, which LiveDataObserver
                // kind 2 renders.
                if (activity.settingsProvider.getSettings().getLoginRequired() ==  1 && activity.playerHelper.getToken().getAccessToken() != null) {
                    LoginViewModel loginViewModel = activity.loginViewModel;
                    String mediaId = media.getId();
                    Observable favoriteRequest = ReactiveUtils.wrap(loginViewModel.authRepository.apiService.getFavoriteStatus(mediaId).subscribeOn(AppSchedulers.io));
                    ConsumerObserver favoriteObserver = new ConsumerObserver<>(new PaysheetCompletion(loginViewModel.favoriteLiveData, 0), new MultiActionHandler(loginViewModel, 0));
                    favoriteRequest.subscribe(favoriteObserver);
                    loginViewModel.compositeDisposable.add(favoriteObserver);
                    activity.loginViewModel.favoriteLiveData.observe(activity, new LiveDataObserver(activity, 2));
                } else {
                    // Otherwise the local favourites table is asked directly with the ANIME type,
                    // and the call returns its answer here, before the icon is chosen.
                    int mediaId = Integer.parseInt(media.getId());
                    if(activity.mediaRepository.favoritesDao.isFavorite(FavoriteStore.ANIME, mediaId)){
                        activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    }else {
                        activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    }
                }


                // The download entry for this id is observed through LiveData, so
                // DownloadsObserver reruns whenever that row changes, not just once.
                activity.mediaRepository.downloadDao.getById(Integer.parseInt(media.getId())).observe(activity, new DownloadsObserver(activity, media, 0));
                // A scroll listener is added to the view tree observer on every pass through this
                // branch.
                activity.binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollColorListener(activity, media));

                AppUtils.setupToolbar(activity,activity.binding.toolbar,activity.binding.appBar);

                activity.binding.optionsButton.setOnClickListener(new MultiActionClick(0, activity, media));
                activity.binding.moreButton.setOnClickListener(new ActionClickListener2(0, activity, media));
                // The favourite click listener gets the media, so toggling acts on the title bound
                // here.
                activity.binding.favoriteButton.setOnClickListener(new AnimeFavoriteClickListener(activity,media));


                break;
            default:
                // A null list is ignored. Otherwise it is handed to the pagedListHelper of the
                // adapter belonging to the listener's fragment.
                androidx.paging.PagedList setPlan = (androidx.paging.PagedList) o;
                GenresSpinnerListener adapter = (GenresSpinnerListener) target;
                if (setPlan != null) {
                    adapter.fragment.getAdapter().pagedListHelper.submitList(setPlan);
                }

                break;
        }
    }
}
