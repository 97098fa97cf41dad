package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.callbacks.ConfigFetchHandler2;
import app.callbacks.MovieDetailErrorListener;
import app.callbacks.MultiActionHandler;
import app.callbacks.PaysheetCallbacks;
import app.callbacks.PaysheetCompletion;
import app.dao.ResumeDao;
import databinding.ActivityMovieDetailBinding;
import app.databinding.ItemVideoEpisodeBinding;
import window.WindowUtils;
import app.favorites.FavoriteStatus;
import app.home.MultiClickListener;
import app.home.PlaybackClickListener;
import app.imageblur.BlurTransform;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.imdb.ImdbDetail;
import app.listeners2.DetailsClickListener;
import app.login.PasswordForgetClickListener;
import api.ApiService;
import app.misc.AppDialogs;
import app.misc.AppUtils;
import app.misc.GlideRequest;
import app.misc.GlideRequests;
import app.misc.NavigationClickListener;
import ke.CommentListResponse;
import app.moviedetails.ads.CertificationSnackbarListener;
import app.moviedetails.ads.CommentCountObserver;
import app.moviedetails.ads.ToolbarScrollListener;
import resource.Resource;
import app.repository.MediaRepository;
import io.reactivex.rxjava3.core.Observable;
import mainthread.MainScheduler;
import observers.ConsumerObserver;
import io.reactivex.rxjava3.core.Scheduler;
import schedulers.AppSchedulers;
import reactive.ReactiveUtils;
import app.sharing.ShareClickListener;
import app.ui.listeners.ResumeClickListener;
import app.ui.observers.DispatchingObserver;

import com.applovin.impl.lz_2;
import com.ironsource.bx_2;
import com.quareto.R;
import com.quareto.data.local.entity.Download;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.certifications.Certification;
import com.quareto.data.model.genres.Genre;
import com.quareto.data.model.media.Resume;
import com.quareto.ui.login.PasswordForget;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.search.DiscoverFragment;
import com.quareto.ui.search.SearchAdapter;
import com.quareto.ui.streaming.ActionRouterOnClickListener;
import com.quareto.ui.streaming.MediaDetailsObserver;
import com.quareto.ui.viewmodels.LoginViewModel;
import com.quareto.ui.viewmodels.MovieDetailViewModel;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.Result;
import com.paypal.android.platform.authsdk.captcha.ui.CaptchaChallengeFragment;
import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsTermsBodyView;
import com.paypal.pyplcheckout.ui.feature.billingagreements.viewmodel.BaTermsState;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalCurrencyConversionView;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

/**
 * One LiveData observer whose behaviour is chosen by kind. Each kind expects its own target and
 * value types, and a mismatched pair fails with ClassCastException at the first cast. Kinds 0 to 5
 * are handled explicitly, and every other kind is treated as the movie details screen.
 */
public final class ObserverHandler implements Observer {

    public final int kind;
    public final Object target;

    public ObserverHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    // A null Resume, or one without a position, falls through to hiding the
                    // remaining-time text.
                    Resume m = (Resume) value;
                    MovieStreamController.StreamLoader loader = (MovieStreamController.StreamLoader) target;
                    ItemVideoEpisodeBinding mediaPlayerBinding = loader.binding;
                    if (m != null && m.getResumePosition() != null) {
                        MovieStreamController controller = loader.outer;
                        // Progress is only shown for the current user on this device
                        if (controller.authManager.getUserInfo().getId() != null
                                && controller.authManager.getUserInfo().getId().intValue() == m.getUserResumeId()
                                && m.getDeviceId().equals(AppUtils.getDeviceId(controller.context))) {
                            // Multiplying by 100.0 switches to double arithmetic, so a large
                            // position cannot overflow int. A position of 1800 in a 7200 duration
                            // gives 25.0, and the cast below truncates, so 33.9 shows as 33.
                            double queryWatchTime = m.getResumePosition().intValue() * 100.0 / m.getMovieDuration().intValue();
                            mediaPlayerBinding.resumeProgressLayout.setVisibility(0);
                            mediaPlayerBinding.resumeProgressBar.setProgress((int) queryWatchTime);
                            String time = AppUtils.formatDuration(com.criteo.publisher.r0_2.b(m, m.getMovieDuration()), true);
                            mediaPlayerBinding.timeRemaining.setText(time);
                            // Returning here keeps the remaining-time text visible; every other
                            // path reaches the line that hides it.
                            return;
                        }
                    }
                    // 8 is View.GONE. Only the text is hidden here; the progress layout's
                    // visibility is not touched.
                    mediaPlayerBinding.timeRemaining.setVisibility(8);
                    return;
                }
            case 1:
                {
                    // The adapter's list, context and URL provider are replaced together, then
                    // everything is redrawn with notifyDataSetChanged, since no per-item change is
                    // computed.
                    CommentListResponse movieResponse = (CommentListResponse) value;
                    DiscoverFragment discoverFragment = (DiscoverFragment) target;
                    SearchAdapter searchAdapter = discoverFragment.searchAdapter;

                    List<Media> media = movieResponse.getMediaList();
                    // requireActivity() throws IllegalStateException if the fragment is no longer
                    // attached when the result arrives.
                    FragmentActivity activity = discoverFragment.requireActivity();
                    ApiService apiService = discoverFragment.settings;

                    searchAdapter.media = media;
                    searchAdapter.context = activity;
                    searchAdapter.urlProvider = apiService;
                    searchAdapter.notifyDataSetChanged();
                    return;
                }
            case 2:
                CaptchaChallengeFragment.r((CaptchaChallengeFragment) target, (Result) value);
                return;
            case 3:
                PayPalBillingAgreementsTermsBodyView.a((PayPalBillingAgreementsTermsBodyView) target, (BaTermsState) value);
                return;
            case 4:
                PayPalCurrencyConversionView.d((PayPalCurrencyConversionView) target, (ContingencyEventsModel) value);
                return;
            case 5:
                {
                    Resource success = (Resource) value;
                    PasswordForget passwordForget = (PasswordForget) target;
                    // Any status other than SUCCESS is treated as a failure: the loader is hidden,
                    // the form comes back and the error dialog is shown.
                    if (success.status == Resource.Status.SUCCESS) {
                        Dialog dialog = new Dialog(passwordForget);
                        // 1 is Window.FEATURE_NO_TITLE. It must be requested before
                        // setContentView, or the platform throws.
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_password_updated);
                        dialog.setCancelable(true);
                        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
                        com.facebook.appevents.f_2.e(dialog, lp);
                        // -2 is WRAP_CONTENT for both sides, so the dialog sizes to its layout.
                        lp.width = -2;
                        lp.height = -2;
                        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new PasswordForgetClickListener(passwordForget, 0));
                        dialog.findViewById(R.id.bt_close)
                                .setOnClickListener(new com.paypal.android.platform.authsdk.otplogin.ui.error.b_2(passwordForget,
                                2));
                        dialog.show();
                        // The attributes are applied after show(), so the wrap-content size set
                        // above is used by the window now on screen.
                        dialog.getWindow().setAttributes(lp);
                    } else {
                        passwordForget.binding.loader.setVisibility(8);
                        passwordForget.binding.formContainer.setVisibility(0);
                        AppDialogs.showLoginErrorDialog(passwordForget);
                    }
                    return;
                }
            default:
                {
                    Media media = (Media) value;
                    MovieDetailsActivity activity = (MovieDetailsActivity) target;
                    // activity.download is replaced on every emission, even when the same media
                    // arrives again.
                    activity.download = new Download(media.getId(), media.getImdbId(), media.getPosterPath(), media.getTitle(), "");
                    // After the loop, genreName holds the last genre's name; an empty list leaves
                    // the previous value in place.
                    Iterator<Genre> genres = media.getGenres().iterator();
                    while (genres.hasNext()) {
                        activity.genreName = genres.next().getName();
                    }
                    String string = media.getBackdropPath();
                    GlideRequest request = ((GlideRequest) ((GlideRequests) com.bumptech.glide.c_2.f(activity.getApplicationContext())).asDrawable()
                            .load(string)).centerCrop().placeholder(R.color.fragment_content_detail_overlay_end);
                    DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
                    request.diskCacheStrategy(cacheStrategy).transition(DrawableTransitionOptions.withCrossFade()).into(activity.binding.backgroundImage);
                    // Blur runs only when the setting is exactly 1. The blurred image is then
                    // loaded into the background view that the plain request above targeted, and
                    // the plain image also goes into the poster.
                    if (activity.settings.getSettings().getBlurEnabled() == 1) {
                        com.bumptech.glide.RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(activity).load(string);
                        BlurTransform blur = new BlurTransform(5, 2);
                        builder.apply(new RequestOptions().transform(blur)).into(activity.binding.backgroundImage);
                        ((GlideRequest) ((GlideRequests) com.bumptech.glide.c_2.f(activity.getApplicationContext())).asDrawable().load(string)).centerCrop()
                                .placeholder(R.color.fragment_content_detail_overlay_end).diskCacheStrategy(cacheStrategy)
                                .transition(DrawableTransitionOptions.withCrossFade()).into(activity.binding.posterImage);
                    }
                    String title = media.getTitle();
                    activity.binding.textMovieTitle.setText(title);
                    // A ParseException from the release date is only logged, so the rest of the
                    // screen is still filled.
                    try {
                        activity.setReleaseYear(media.getReleaseDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String overview = media.getOverview();
                    activity.binding.textOverview.setText(overview);
                    // Each genre overwrites the text, so the label ends up showing only the last
                    // genre.
                    for (Genre genre : media.getGenres()) {
                        activity.binding.textGenre.setText(genre.getName());
                    }
                    if (!activity.isTrailerEnabled) {
                        activity.finishAffinity();
                    }
                    activity.binding.backButton.setOnClickListener(new NavigationClickListener(activity, 4));
                    String id = media.getId();
                    MovieDetailViewModel movieDetailViewModel = activity.movieDetailViewModel;
                    // The id must be numeric. A non-numeric id throws NumberFormatException here
                    // and stops the remaining setup.
                    int movieId = Integer.parseInt(id);
                    String token = movieDetailViewModel.tokenManager.getToken().accessToken;
                    Observable<CommentListResponse> relatedRequest = movieDetailViewModel.mediaRepository.requestHandler.getRelatedMovies(movieId, token);
                    Scheduler io = AppSchedulers.IO;
                    // The request runs on the IO scheduler. Its result goes into relatedLiveData
                    // through the success handler, and errors go to the view model's error
                    // listener.
                    Observable relatedObservable = ReactiveUtils.wrap(relatedRequest.subscribeOn(io));
                    MutableLiveData<CommentListResponse> relatedLiveData = movieDetailViewModel.relatedLiveData;
                    ConfigFetchHandler2 onRelatedLoaded = new ConfigFetchHandler2(relatedLiveData);
                    MovieDetailErrorListener onRelatedError = new MovieDetailErrorListener(movieDetailViewModel);
                    ConsumerObserver relatedObserver = new ConsumerObserver<>(onRelatedLoaded, onRelatedError);
                    relatedObservable.subscribe(relatedObserver);
                    // Kept in the view model's composite so this subscription can be disposed
                    // together with the view model's others.
                    movieDetailViewModel.compositeDisposable.add(relatedObserver);
                    // With the activity as lifecycle owner, the related list is delivered only
                    // while the activity is started, and observation ends when it is destroyed.
                    activity.movieDetailViewModel.relatedLiveData.observe(activity,
                            new com.paypal.pyplcheckout.ui.feature.home.customviews.g_2(activity, 3));
                    // IMDB details are fetched only when the source setting equals "IMDB" and the
                    // media has an IMDB id. In this branch the local cast list is never bound,
                    // even when the id is missing.
                    if (activity.settings.getSettings().getMediaDataSource() != null
                            && activity.settings.getSettings().getMediaDataSource().equals("IMDB")) {
                        if (media.getImdbId() != null) {
                            MovieDetailViewModel imdbViewModel = activity.movieDetailViewModel;
                            // The IMDB id is parsed as an int, so it must contain digits only.
                            int imdbId = Integer.parseInt(media.getImdbId());
                            MediaRepository mediaRepository = imdbViewModel.mediaRepository;
                            Observable imdbObservable = ReactiveUtils.wrap(mediaRepository.imdbRequestHandler
                                    .getImdbDetails(imdbId, mediaRepository.settings.getSettings().getImdbApiKey()).subscribeOn(io));
                            MutableLiveData<ImdbDetail> imdbDetailLiveData = imdbViewModel.imdbDetailLiveData;
                            PaysheetCallbacks onImdbLoaded = new PaysheetCallbacks(imdbDetailLiveData);
                            MovieDetailErrorListener onImdbError = new MovieDetailErrorListener(imdbViewModel);
                            ConsumerObserver imdbObserver = new ConsumerObserver<>(onImdbLoaded, onImdbError);
                            imdbObservable.subscribe(imdbObserver);
                            imdbViewModel.compositeDisposable.add(imdbObserver);
                            activity.movieDetailViewModel.imdbDetailLiveData.observe(activity, new MediaDetailsObserver(activity, 3));
                        }
                    } else {
                        activity.castAdapter.setCasts(media.getCast());
                        activity.binding.recyclerCast.setAdapter(activity.castAdapter);
                    }
                    float rating = media.getVoteAverage();
                    // The vote average is halved for the rating bar: 8.4 becomes 4.2.
                    activity.binding.ratingBar.setRating(rating / 2.0F);
                    String str2 = media.getViews();
                    // views must be a numeric string; null or non-numeric input throws before the
                    // text is set.
                    activity.binding.textViews.setText(activity.getString(R.string.views)
                            + AppUtils.formatViews(Integer.valueOf(Integer.parseInt(str2))));
                    List<Certification> list = media.getCertifications();
                    // Only the first certification is shown, as the country code followed directly
                    // by the name. A null or empty list hides the container, the divider and the
                    // text.
                    if (list != null && !list.isEmpty()) {
                        StringBuilder stringBuilder = new StringBuilder();
                        Certification certification = list.get(0);
                        StringBuilder stringBuilder2 = stringBuilder.append(certification.getCountryCode())
                                .append(certification.getCertificationName());
                        activity.binding.textCertification.setText(stringBuilder2);
                        activity.binding.textCertification.setVisibility(0);
                        activity.binding.certificationContainer.setVisibility(0);
                        activity.binding.textCertification.setOnClickListener(new CertificationSnackbarListener(activity, certification));
                    } else {
                        activity.binding.certificationContainer.setVisibility(8);
                        activity.binding.certificationDivider.setVisibility(8);
                        activity.binding.textCertification.setVisibility(8);
                    }
                    activity.fetchResumeState(media.getId());
                    activity.binding.buttonPlay.setOnClickListener(new MultiClickListener(2, activity, media));
                    float rating3 = media.getVoteAverage();
                    activity.binding.textRating.setText(String.valueOf(rating3));
                    int premium = media.getPremium();
                    // 0 is View.VISIBLE and 8 is View.GONE; the badge shows only when premium is
                    // exactly 1.
                    activity.binding.premiumBadge.setVisibility(premium == 1 ? 0 : 8);
                    activity.binding.favoriteButton.setOnClickListener(new com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.c_2(2,
                            activity, media));
                    if (activity.settings.getSettings().getEnableComments() == 1) {
                        MediaRepository mediaRepository = activity.mediaRepository;
                        int commentsId = Integer.parseInt(media.getId());
                        String commentsToken = activity.settings.getSettings().accessToken;
                        // The comment request runs on the computation scheduler and is observed on
                        // the main thread, which view updates require. With comments disabled, the
                        // section is hidden instead.
                        mediaRepository.requestHandler.getMovieComments(commentsId, commentsToken).subscribeOn(AppSchedulers.COMPUTATION)
                                .observeOn(MainScheduler.mainThread()).subscribe(new CommentCountObserver(activity));
                    } else {
                        activity.binding.commentsLayout.setVisibility(8);
                    }
                    // Ads are set up unless the session check returns exactly 1. In that case the
                    // native, ad and banner containers are hidden.
                    if (lz_2.c(activity.userSession) != 1) {
                        AppUtils.initInterstitialAd(activity.settings, activity, activity.maxInterstitialAd);
                        AppUtils.initAds(activity, activity.settings.getSettings().getAdAppKey(),
                                activity.settings.getSettings().getAdUserId(), activity.settings.getSettings().getAdPlacementId());
                        AppUtils.loadNativeAds(activity.settings, activity, activity.binding, null, null, null, null);
                    } else {
                        activity.binding.nativeAdContainer.setVisibility(8);
                        activity.binding.adContainer.setVisibility(8);
                        activity.binding.bannerContainer.setVisibility(8);
                    }
                    if (media.getPremium() == 1) {
                        activity.binding.premiumBadge.setVisibility(0);
                    } else {
                        activity.binding.premiumBadge.setVisibility(8);
                    }
                    activity.binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ToolbarScrollListener(activity, media));
                    ActivityMovieDetailBinding binding = activity.binding;
                    AppUtils.setupToolbar(activity, binding.toolbar, binding.appBar);
                    // Only the icon changes when downloads are disabled; the click listener is
                    // still attached below.
                    if (activity.settings.getSettings().getEnableDownload() == 0) {
                        activity.binding.downloadIcon.setImageResource(R.drawable.ic_notavailable);
                    }
                    activity.binding.downloadButton.setOnClickListener(new PlaybackClickListener(activity, media, 1));
                    activity.binding.buttonReviews.setOnClickListener(new DetailsClickListener(activity, media, 1));
                    activity.binding.buttonShare.setOnClickListener(new ShareClickListener(1, activity, media));
                    activity.binding.trailerButton.setOnClickListener(new bx_2(2, activity, media));
                    activity.binding.buttonReport.setOnClickListener(new com.paypal.pyplcheckout.ui.feature.home.adapters.a_2(1,
                            activity, media));
                    // Online favourites need both the setting at 1 and an access token. Otherwise
                    // the state is read from the local favourites table.
                    if (activity.settings.getSettings().getFavoriteOnline() == 1 && activity.settingsHelper.getToken().getAccessToken() != null) {
                        LoginViewModel loginViewModel = activity.loginViewModel;
                        String mediaId = media.getId();
                        Observable favoriteObservable = ReactiveUtils.wrap(loginViewModel.authRepository.requestHandler.getFavoriteStatus(mediaId).subscribeOn(io));
                        MutableLiveData<FavoriteStatus> favoriteLiveData = loginViewModel.favoriteLiveData;
                        PaysheetCompletion onFavoriteLoaded = new PaysheetCompletion(favoriteLiveData, 0);
                        MultiActionHandler onFavoriteError = new MultiActionHandler(loginViewModel, 0);
                        ConsumerObserver favoriteObserver = new ConsumerObserver<>(onFavoriteLoaded, onFavoriteError);
                        favoriteObservable.subscribe(favoriteObserver);
                        loginViewModel.compositeDisposable.add(favoriteObserver);
                        activity.loginViewModel.favoriteLiveData.observe(activity, new DispatchingObserver(activity, 4));
                    } else {
                        MediaRepository mediaRepository = activity.mediaRepository;
                        int favoriteId = Integer.parseInt(media.getId());
                        if (mediaRepository.favoritesDao.isFavorite(favoriteId)) {
                            activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                        } else {
                            activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                        }
                    }
                    boolean booleanAttr = activity.preferences.getBoolean("main_account", false);
                    // The resume button is only updated when resume mode is not 1. In mode 1 its
                    // visibility stays as the layout set it.
                    if (activity.settings.getSettings().getResumeMode() != 1) {
                        MediaRepository mediaRepository = activity.mediaRepository;
                        int resumeId = Integer.parseInt(media.getId());
                        // With main_account set, the id is the account user id; otherwise it is
                        // the active profile id.
                        int userId = booleanAttr ? activity.userSession.getUserInfo().getId() : activity.userSession.getProfile().getId();
                        // The DAO query is chosen by the repository's own copy of the main_account
                        // flag, read separately from the one that chose the id.
                        boolean mainAccount = mediaRepository.preferences.getBoolean("main_account", false);
                        ResumeDao resumeDao = mediaRepository.resumeDao;
                        if (mainAccount ? resumeDao.hasResumeForMainAccount(resumeId, userId) : resumeDao.hasResumeForProfile(resumeId, userId)) {
                            activity.binding.resumeButton.setVisibility(0);
                            activity.binding.resumeButton.setOnClickListener(new ResumeClickListener(activity, 1));
                        } else {
                            activity.binding.resumeButton.setVisibility(8);
                        }
                    }
                    activity.binding.buttonMore.setOnClickListener(new ActionRouterOnClickListener(2, activity, media));
                    if (activity.binding != null) {
                        // This is posted to the main looper with a 200 ms delay, so it runs after
                        // this method has returned rather than inside it.
                        new Handler(Looper.getMainLooper())
                                .postDelayed(new com.amazon.device.ads.l0_2(activity, 11), 200L);
                    }
                    return;
                }
        }
    }
}
