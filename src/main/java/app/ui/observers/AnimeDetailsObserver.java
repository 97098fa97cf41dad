package app.ui.observers;

import callbacks.AnimeErrorHandler;
import app.callbacks.DelegatingCallback;
import callbacks.DetailsSetter;
import callbacks.LiveDataSetter;
import callbacks.LoginErrorHandler;
import callbacks.ResponseSetter;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import az.u_2;

import b6.y_2;

import common.SwitchingObserver;

import c9.j_2;

import misc.GlideRequestBuilder;
import app.misc.GlideRequests;
import app.misc.AppUtils;
import app.misc.MenuActionClickListener;

import com.applovin.impl.lz_2;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.quareto.R;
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import l9.g_2;

import nq.h_2;

import v8.l_2;

import repository.ImdbRepository;
import series.ServerGroup;
import browse.GenresSpinnerListener;
import app.details.AnimeFavoriteClickListener;
import app.details.DataObserver;
import details.DownloadsObserver;
import app.details.CertificationClickListener;
import app.details.ActionClickListener2;
import app.details.ScrollColorListener;
import app.details.MultiActionClick;
import details.MediaActionClickListener;
import app.details.AdFailureListener;

/**
 * Dispatch by `kind` as in the other observers. Kind 4 builds the whole anime details screen from
 * one Media value, and kinds outside 0–4 reach the default branch.
 */
public final class AnimeDetailsObserver implements Observer {
    public final int kind;
    public final Object target;

    public AnimeDetailsObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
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
                // The media id fills both of the first two constructor slots.
                activity.anime = new Animes(media.getId(), media.getId(), media.getPosterUrl(), media.getName());
                String poster = media.getPosterUrl();
                ((GlideRequestBuilder) ((GlideRequests) com.bumptech.glide.c_2.f(activity.getApplicationContext())).q().T(poster))
                        .Z()
                        .c0(R.color.fragment_content_detail_overlay_end)
                        .W(l_2.a)
                        .f0(j_2.c())
                        .O(activity.binding.backdropImage);

                // With download mode 1 the backdrop is loaded again with an extra transform and
                // the poster also goes into the cover image. Otherwise the cover image is not
                // touched here.
                if(activity.settingsProvider.getSettings().getDownloadMode()==1) {
                    com.bumptech.glide.c_2.c(activity).c(activity)
                            .l(poster)
                            .L_2((g_2) new g_2().I(new kr.b_2(5, 2), true))
                            .O(activity.binding.backdropImage);
                    ((GlideRequestBuilder) ((GlideRequests) com.bumptech.glide.c_2.f(activity.getApplicationContext())).q().T(poster))
                            .Z()
                            .c0(R.color.fragment_content_detail_overlay_end)
                            .W(l_2.a)
                            .f0(j_2.c())
                            .O(activity.binding.coverImage);
                }
                String name = media.getName();
                activity.binding.titleText.setText(name);

                // Null or empty seasons leave the seasons text, spinner and its listener as they
                // were.
                if (media.getSeasons() != null && !media.getSeasons().isEmpty()) {
                    // The count is taken before "Specials" is removed. For example, 4 groups
                    // including Specials show "Seasons: 4" while the spinner lists 3.
                    activity.binding.seasonsText.setText("Seasons: " + media.getSeasons().size());
                    // Iterator.remove avoids the ConcurrentModificationException a for-each
                    // removal would throw. It edits the media's own seasons list, and every group
                    // name must be non-null.
                    for (Iterator<ServerGroup> iterator = media.getSeasons().iterator(); iterator.hasNext();) {
                        ServerGroup gs = iterator.next();
                        if (gs.getName().equals("Specials")) {
                            iterator.remove();
                        }
                    }
                    activity.binding.seasonsSpinner.setItem(media.getSeasons());
                    activity.binding.seasonsSpinner.setSelection(0);
                    activity.binding.seasonsSpinner.setOnItemSelectedListener(new MediaSpinnerListener(activity, media));


                }

                String originalDate = media.getReleaseDate();
                TextView yearTextView = activity.binding.yearText;

                // "2019-07-04" becomes "2019". A null or blank date clears the year. An
                // unparseable one is only logged and leaves the previous text.
                if (originalDate != null && !originalDate.trim().isEmpty()) {
                    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                    DateFormat outputFormat = new
                            SimpleDateFormat("yyyy");

                    try {
                        Date fecha = inputFormat.parse(originalDate);
                        yearTextView.setText(outputFormat.format(fecha));
                    } catch (ParseException e) {
                        rz.a_2.a.a( "%s", (Arrays.toString(e.getStackTrace())));
                    }
                } else {
                    yearTextView.setText("");
                }

                String overview = media.getOverview();
                activity.binding.overviewText.setText(overview);
                float rate = media.getRating();
                activity.binding.ratingText.setText(String.valueOf(rate));
                // The bar shows half the rating, e.g. 7.4 displays as 3.7.
                activity.binding.ratingBar.setRating(rate/2);

                // Each genre overwrites the last, so only the final genre's name remains in
                // genreText and mediaLink. getGenres() must be non-null.
                for (Genre genre : media.getGenres()) {
                    activity.binding.genreText.setText(genre.getName());
                    activity.mediaLink = genre.getName();
                }
                List<Certification> certifications = media.getCertifications();
                if (certifications != null && !certifications.isEmpty()) {
                    StringBuilder builder = new StringBuilder();

                    // Only the first certification is shown. Country code and rating are joined
                    // with no separator.
                    Certification localCertification = certifications.get(0);
                    builder.append(localCertification.getCountryCode());
                    builder.append(localCertification.getRating());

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
                String views = media.getViewCount();
                // parseInt throws on a null or non-numeric view count, which skips everything
                // after this line.
                activity.binding.viewsText.setText(activity.getString(R.string.views)+ AppUtils.formatCount(Integer.valueOf(Integer.parseInt(views))));
                // request the related titles and render them once they arrive
                int animeId = Integer.parseInt(media.getId());
                AnimeViewModel animeViewModel = activity.animeViewModel;
                String key = animeViewModel.settingsManager.getSettings().key;
                // Results go into relatedAnimes, and the subscription is held in the view model's
                // composite disposable.
                h_2 relatedRequest = u_2.f(animeViewModel.mediaRepository.mediaApi.getRelatedAnimes(animeId, key).g(fr.a_2.b));
                tq.f_2 relatedObserver = new tq.f_2<>(new ResponseSetter(animeViewModel.relatedAnimes), new AnimeErrorHandler(animeViewModel));
                relatedRequest.c(relatedObserver);
                animeViewModel.compositeDisposable.c(relatedObserver);
                activity.animeViewModel.relatedAnimes.observe(activity, new DataObserver(activity, 0 ));

                // The match on "IMDB" is exact and case-sensitive. Episodes are only set for other
                // providers, and with a null IMDb id nothing is requested at all.
                if(activity.settingsProvider.getSettings().getProviderName().equals("IMDB")) {
                    if (media.getImdbId() != null) {
                        AnimeViewModel viewModel = activity.animeViewModel;
                        // The IMDb id has to be numeric or parseInt throws.
                        int imdbId = Integer.parseInt(media.getImdbId());
                        ImdbRepository imdbRepository = viewModel.imdbRepository;
                        h_2 imdbRequest = u_2.f(imdbRepository.imdbApi.getImdbDetails(imdbId,
                                imdbRepository.settingsManager.getSettings().getImdbApiKey()).g(fr.a_2.b));
                        tq.f_2 imdbObserver = new tq.f_2<>(new DetailsSetter(viewModel.imdbDetails), new AnimeErrorHandler(viewModel));
                        imdbRequest.c(imdbObserver);
                        viewModel.compositeDisposable.c(imdbObserver);
                        activity.animeViewModel.imdbDetails.observe(activity, new SwitchingObserver(activity,3));
                    }
                } else {
                    activity.episodeAdapter.setEpisodes(media.getEpisodes());
                }

                float rating = media.getRating();
                activity.binding.ratingValueText.setText(String.valueOf(rating));
                int movie = media.getType();

                // The badge is visible only for type 1.
                activity.binding.typeBadge.setVisibility(!(movie == 1) ? View.GONE : View.VISIBLE);
                activity.binding.menuButton.setOnClickListener(new MenuActionClickListener(1, activity, media));
                activity.binding.secondaryButton.setOnClickListener(new com.google.android.material.snackbar.a_2(2, activity, media) );



               // Comment counts are fetched only when the ads setting is 1. Otherwise the comments
               // button is hidden.
               if (activity.settingsProvider.getSettings().getAdsEnabled() == 1) {
                    activity.mediaRepository.mediaApi.getMediaCommentCount(Integer.parseInt(media.getId()), activity.settingsProvider.getSettings().key).g(fr.a_2.c).e(mq.b_2.a()).c(new CommentCountObserver(activity));

                } else {
                    activity.binding.commentsButton.setVisibility(View.GONE);
                }

                // Without sessionFlag the task's activities are finished, yet the remaining setup
                // in this call still executes.
                if (!activity.sessionFlag) {
                    activity.finishAffinity();
                }


                // When lz_2.c(adStatus) is 1 all four ad containers are hidden and no ad loader
                // starts.
                if (lz_2.c(activity.adStatus) == 1) {
                    activity.binding.adContainer.setVisibility(View.GONE);
                    activity.binding.bannerContainer.setVisibility(View.GONE);
                    activity.binding.nativeAdContainer.setVisibility(View.GONE);
                    activity.binding.maxNativeAdContainer.setVisibility(View.GONE);


                }else {
                    AppUtils.loadAds(activity.settingsProvider,activity,activity.interstitialAd);

                    AppUtils.configureAdNetworks(activity,
                            activity.settingsProvider.getSettings().getAdsProviderId(),
                            activity.settingsProvider.getSettings().getAdsProviderKey(),
                            activity.settingsProvider.getSettings().getAdsProviderZone());
                    AppUtils.bindMediaDetails(activity.settingsProvider,activity,null,null,activity.binding,null, null);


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

                    // The AdMob native loader uses default video options, and load failures go to
                    // AdFailureListener.
                    if(activity.settingsProvider.getSettings().getAdmobNative() == 1 ) {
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

                activity.binding.primaryButton.setOnClickListener(new MediaActionClickListener(0,activity, media));

                // The server is asked for favorite status only when login is required and a token
                // exists. Otherwise the local favorites store decides the icon.
                if (activity.settingsProvider.getSettings().getLoginRequired() ==  1 && activity.playerHelper.getUser().getToken() != null) {
                    LoginViewModel loginViewModel = activity.loginViewModel;
                    String mediaId = media.getId();
                    h_2 favoriteRequest = u_2.f(loginViewModel.authRepository.authApi.checkFavorites(mediaId).g(fr.a_2.b));
                    tq.f_2 favoriteObserver = new tq.f_2<>(new LiveDataSetter(loginViewModel.favoriteStatus, 0), new LoginErrorHandler(loginViewModel, 0));
                    favoriteRequest.c(favoriteObserver);
                    loginViewModel.compositeDisposable.c(favoriteObserver);
                    activity.loginViewModel.favoriteStatus.observe(activity, new LiveDataObserver(activity, 2));
                } else {
                    int mediaId = Integer.parseInt(media.getId());
                    if(activity.mediaRepository.favoritesStore.isInFavorito(mediaId)){
                        activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                    }else {
                        activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                    }
                }


                // Download state is looked up under the type "anime".
                activity.mediaRepository.downloadsStore.getItemWithDownloads(Integer.parseInt(media.getId()) , "anime").observe(activity, new DownloadsObserver(activity, media, 0));
                activity.binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollColorListener(activity, media));

                AppUtils.setupToolbar(activity,activity.binding.toolbar,activity.binding.appBar);

                activity.binding.optionsButton.setOnClickListener(new MultiActionClick(0, activity, media));
                activity.binding.moreButton.setOnClickListener(new ActionClickListener2(0, activity, media));
                activity.binding.favoriteButton.setOnClickListener(new AnimeFavoriteClickListener(activity,media));


                break;
            default:
                // Null values are ignored.
                y_2 setPlan = (y_2) o;
                GenresSpinnerListener adapter = (GenresSpinnerListener) target;
                if (setPlan != null) {
                    adapter.binding.adapter.f(setPlan);
                }

                break;
        }
    }
}
