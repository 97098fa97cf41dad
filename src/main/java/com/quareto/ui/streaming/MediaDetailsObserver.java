package com.quareto.ui.streaming;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.misc.AppUtils;

import app.misc.GlideRequest;
import app.misc.GlideRequests;

import com.applovin.impl.lz_2;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.data.local.entity.Stream;
import com.quareto.data.model.genres.Genre;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.viewmodels.LoginViewModel;
import com.quareto.ui.viewmodels.StreamingDetailViewModel;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalContinueButton;
import com.paypal.pyplcheckout.ui.feature.useragreement.viewmodel.UserAgreementTextState;

import app.details.MediaSpinnerListener;

import app.callbacks.ConfigFetchHandler2;
import app.callbacks.TabConfigurator;
import app.callbacks.PaysheetCompletion;
import app.callbacks.MultiActionHandler;

import app.ui.listeners.DialogClickListener;
import app.ui.observers.StreamingDispatchObserver;

import androidx.paging.PagedList;

import transition.CrossFadeFactory;

import cache.CacheStrategy;

import schedulers.AppSchedulers;

import async.AsyncHelper;

import reactive.AsyncCall;

import observers.ConsumerObserver;

import scheduling.TaskScheduler;

import app.repository.MediaRepository;

import ke.CommentListResponse;

import watchlist.WatchlistResponse;

import java.util.Objects;

/**
 * The mode picks the payload and the target class. Any value other than 0, 1 or 2 is handled as
 * the related-items list for MovieDetailsActivity.
 */
public final class MediaDetailsObserver implements Observer
{
    public final Object target;
    // Selects which target this observer serves
    public final int mode;
    
    public MediaDetailsObserver(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void onChanged(final Object o) {
        switch (this.mode) {
            case 2: {
                final PagedList plan2 = (PagedList)o;
                ((MediaSpinnerListener)this.target).holder.planList.submit(plan2);
                break;
            }
            case 1: {
                PayPalContinueButton.c((PayPalContinueButton)this.target, (UserAgreementTextState)o);
                break;
            }
            case 0: {
                final Media media = (Media)o;
                final int flag = StreamingetailsActivity.DEFAULT_FLAG;
                final StreamingetailsActivity activity = (StreamingetailsActivity)this.target;
                activity.getClass();
                // The Stream built from this media is stored on the activity for later use.
                activity.stream = new Stream(media.getId(), media.getId(), media.getPosterPath(), media.getName(), media.getLink(), "");
                final String posterPath = media.getPosterPath();
                ((GlideRequest)((GlideRequests)com.bumptech.glide.c_2.f(activity.getApplicationContext())).asDrawable().load(posterPath)).centerCrop()
                        .placeholder(R.color.fragment_content_detail_overlay_end).diskCacheStrategy(CacheStrategy.DEFAULT).transition(CrossFadeFactory.create()).into(activity.binding.posterImage);
                final String name = media.getName();
                activity.binding.titleText.setText(name);
                final String overview = media.getOverview();
                activity.binding.overviewText.setText(overview);
                // Each genre overwrites the previous one, so only the last genre is shown and kept
                // in genreName. An empty list leaves both unchanged.
                for (final Genre genre : media.getGenres()) {
                    activity.binding.genreText.setText(genre.getName());
                    activity.genreName = genre.getName();
                }
                // finishAffinity does not return early, so the rest of the setup below still runs
                // for an unverified activity.
                if (!activity.isVerified) {
                    activity.finishAffinity();
                }
                activity.binding.reportButton.setOnClickListener(new DialogClickListener(activity, 1));
                // The media id must be a decimal integer string, or parseInt throws
                // NumberFormatException. The same applies to the local favorite lookup below.
                final int parseInt = Integer.parseInt(media.getId());
                final StreamingDetailViewModel streamingDetailViewModel = activity.streamingDetailViewModel;
                final String token = streamingDetailViewModel.tokenManager.getToken().accessToken;
                final io.reactivex.rxjava3.core.Observable<CommentListResponse> commentsCall = streamingDetailViewModel.repository.apiService.getComments(parseInt, token);
                final io.reactivex.rxjava3.core.Scheduler io = AppSchedulers.IO;
                final AsyncCall call = AsyncHelper.onMainThread(commentsCall.subscribeOn(io));
                final MutableLiveData<CommentListResponse> commentsData = streamingDetailViewModel.commentsData;
                Objects.requireNonNull(commentsData);
                final ConfigFetchHandler2 commentsConsumer = new ConfigFetchHandler2(commentsData);
                final TabConfigurator errorConsumer = new TabConfigurator(streamingDetailViewModel);
                final ConsumerObserver commentsObserver = new ConsumerObserver<>(commentsConsumer, errorConsumer);
                call.subscribe(commentsObserver);
                streamingDetailViewModel.compositeDisposable.add(commentsObserver);
                // A new comments observer is added every time media is emitted.
                activity.streamingDetailViewModel.commentsData.observe(activity, new StreamingDispatchObserver(activity, 1));
                final String views = media.getViews();
                // Views must also parse as an integer; for example, "1200" is parsed to 1200
                // before formatting.
                activity.binding.viewsText.setText(activity.getString(R.string.views)
                        + AppUtils.formatNumber(Integer.valueOf(Integer.parseInt(views))));
                // Checked again after the comment request has already been sent.
                if (!activity.isVerified) {
                    activity.finishAffinity();
                }
                activity.binding.actionButton.setOnClickListener(new ActionRouterOnClickListener(0, activity, media));
                // Ads load for any premium status other than 1. Status 1 hides the banner, ad and
                // native containers instead.
                if (lz_2.c(activity.premiumStatus) != 1) {
                    AppUtils.initInterstitialAd(activity.settingsManager, activity, activity.interstitialAd);
                    AppUtils.loadBannerAds(activity.settingsManager, activity, null, null, null, activity.binding, null);
                }
                else {
                    activity.binding.bannerContainer.setVisibility(8);
                    activity.binding.adContainer.setVisibility(8);
                    activity.binding.nativeAdContainer.setVisibility(8);
                }
                // Only premium value 1 shows the badge.
                if (media.getPremium() == 1) {
                    activity.binding.premiumBadge.setVisibility(0);
                }
                else {
                    activity.binding.premiumBadge.setVisibility(8);
                }
                activity.binding.mediaActionButton.setOnClickListener(new MediaActionOnClickListener(0, activity, media));
                activity.binding.favoriteButton.setOnClickListener(new WatchlistOnClickListener(activity, media));
                // The server is asked only when online favorites are set to 1 and the user has an
                // id. Otherwise the local favorites table decides the icon.
                if (activity.settingsManager.getSettings().getFavoriteOnline() == 1 && activity.authManager.getUserInfo().getId() != null) {
                    final LoginViewModel loginViewModel = activity.loginViewModel;
                    final String id = media.getId();
                    final AsyncCall favoriteCall = AsyncHelper.onMainThread(loginViewModel.repository.apiService.isMovieFavorite(id).subscribeOn(io));
                    final MutableLiveData<WatchlistResponse> favoriteData = loginViewModel.favoriteData;
                    Objects.requireNonNull(favoriteData);
                    final PaysheetCompletion favoriteConsumer = new PaysheetCompletion(favoriteData, 0);
                    final MultiActionHandler favoriteErrorConsumer = new MultiActionHandler(loginViewModel, 0);
                    final ConsumerObserver favoriteObserver = new ConsumerObserver<>(favoriteConsumer, favoriteErrorConsumer);
                    favoriteCall.subscribe(favoriteObserver);
                    loginViewModel.compositeDisposable.add(favoriteObserver);
                    activity.loginViewModel.favoriteData.observe(activity, new StreamingDataObserver(activity, 0));
                }
                else {
                    final MediaRepository mediaRepository = activity.mediaRepository;
                    final int mediaId = Integer.parseInt(media.getId());
                    // Queried synchronously on the thread that delivers this change.
                    if (mediaRepository.favoriteDao.isFavorite(mediaId)) {
                        activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                    }
                    else {
                        activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                    }
                }
                activity.binding.playButton.setOnClickListener(new PlayOnClickListener(activity, media));
                // The content is revealed only after every button has its listener, so nothing
                // visible is tappable without a handler.
                activity.binding.progressBar.setVisibility(8);
                activity.binding.contentLayout.setVisibility(0);
                activity.binding.playButton.setVisibility(0);
                break;
            }
            // Every mode other than 0, 1 and 2 lands here.
            default: {
                final CommentListResponse relatedResponse = (CommentListResponse)o;
                final MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity)this.target;
                movieDetailsActivity.relatedAdapter.setItems(relatedResponse.getMediaList());
                movieDetailsActivity.binding.relatedList.setAdapter(movieDetailsActivity.relatedAdapter);
                break;
            }
        }
    }
}
