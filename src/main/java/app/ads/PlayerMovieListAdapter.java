/*
 * Lists Media rows over the running EasyPlexMainPlayer and starts the chosen title in it. Binding
 * a row loads its poster and, while adShown is false, prepares an interstitial from the ad network
 * named in the settings (Vungle, AppLovin MAX, ironSource or Appodeal); detaching the list or any
 * row clears adShown, so a later bind prepares again. The static playMedia, which
 * InterstitialAdListener3 calls, hides the list and stops the old player. It then shows a quality
 * dialog or sends the first video to the embed activity, a link extractor or openPlayer. The
 * context and activity must be the EasyPlexMainPlayer, because several calls cast them.
 */
package app.ads;

import app.databinding.RowPlayerMoviesListBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.ApiConfig;
import app.misc.AppUtils;
import app.ui.handlers.SwitchClickListener;
import utils.ReactiveUtils;
import b6.PlanAdapter;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.genres.Genre;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.player.activities.EmbedActivity;
import com.vungle.warren.Vungle;
import api.ApiService;
import app.managers.AuthManager;
import app.managers.RegisterViewModel;
import presenter.MediaDialogPresenter;
import app.playback.EasyPlexIntentBuilder;
import app.repository.MediaRepository;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class PlayerMovieListAdapter extends PlanAdapter {
    public final Context context;
    public final PlayerHost activity;
    public final AuthManager settingsProvider;
    public final ApiService userProvider;
    public final RegisterViewModel resourceProvider;
    public final MediaRepository repository;
    /**
     * Limits the ad setup in onBindViewHolder to one run per attach; it is cleared on list or row
     * detach and in playMedia.
     */
    public boolean adShown = false;
    /**
     * Set by playMedia to the media's last genre name and read by openPlayer; it keeps its earlier
     * value, null at first, when the media lists no genres.
     */
    public String genreName;
    /**
     * AppLovin MAX interstitial that the first bind creates and loads when AppLovin is the
     * configured network; a later setup run replaces it.
     */
    public MaxInterstitialAd interstitialAd;

    public PlayerMovieListAdapter(Context context, PlayerHost activity, AuthManager settingsProvider, ApiService userProvider, RegisterViewModel resourceProvider, MediaRepository repository) {
        // The shared static diffCallback goes to PlanAdapter, so every instance compares items in
        // the same way.
        super(diffCallback);
        this.context = context;
        this.activity = activity;
        this.settingsProvider = settingsProvider;
        this.userProvider = userProvider;
        this.resourceProvider = resourceProvider;
        this.repository = repository;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated from row_player_movies_list without being attached to the parent,
        // because RecyclerView attaches them itself; viewType is ignored because there is only one
        // kind of row.
        RowPlayerMoviesListBinding listItemTvShowBinding = (RowPlayerMoviesListBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), R.layout.row_player_movies_list, parent, false, null);
        return new PlayerMovieViewHolder(listItemTvShowBinding);
    }

    /**
     * Rows are matched by Media id and redrawn when Media.equals differs. For example, the same id
     * with a changed title counts as the same row with new content, so the row is rebound rather
     * than removed and inserted. getId must not be null.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        @SuppressLint("DiffUtilEquals")
        public final boolean areContentsTheSame(Object o1, @NotNull Object o2) {
            return ((Media) o1).equals((Media) o2);
        }

        @Override
        public final boolean areItemsTheSame(Object o1, Object o2) {
            Media movie1 = (Media) o1;
            Media movie2 = (Media) o2;
            return movie1.getId().equals(movie2.getId());
        }
    };


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlayerMovieViewHolder movieViewHolder = (PlayerMovieViewHolder) holder;
        // A null entry in the list fails here with a NullPointerException instead of binding an
        // empty row.
        Media movie = Objects.requireNonNull((Media) this.getItem(position));
        Context imgpath = this.context;
        RowPlayerMoviesListBinding binding = movieViewHolder.binding;
        AppUtils.loadImage(imgpath, movie.getPosterPath(), binding.imageMovie);
        // The network setting is compared with localized resource strings; a value that matches
        // none of them prepares nothing.
        if (!adShown) {
            String type = userProvider.getSettings().getAdNetwork();
            if (imgpath.getString(R.string.vungle).equals(type)) {
                VungleAdLoadListener vungleadloadlistener = new VungleAdLoadListener();
                Vungle.loadAd(userProvider.getSettings().getVunglePlacementId(), vungleadloadlistener);
            } else if (imgpath.getString(R.string.applovin).equals(type)) {
                // The context is cast to EasyPlexMainPlayer, as in the ironSource and Appodeal
                // branches, so any other context throws ClassCastException.
                interstitialAd = new MaxInterstitialAd(userProvider.getSettings().getApplovinInterstitialUnitId(), (EasyPlexMainPlayer) imgpath);
                interstitialAd.loadAd();
            } else if (imgpath.getString(R.string.ironsource).equals(type)) {
                // ironSource, like Appodeal below, is set up only when its app key is present.
                if (userProvider.getSettings().getIronsourceAppKey() != null ){
                    IronSource.init((EasyPlexMainPlayer) imgpath,userProvider.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
                    IronSource.loadInterstitial();
                }
            } else if (imgpath.getString(R.string.appodeal).equals(type)) {
                if (userProvider.getSettings().getAppodealAppKey() != null ){
                    Appodeal.initialize((EasyPlexMainPlayer) imgpath,userProvider.getSettings().getAppodealAppKey(),Appodeal.INTERSTITIAL,new AppodealInitCallback());
                }
            }
            // Set even when no network matched or a key was missing, so later binds do not repeat
            // the settings lookup.
            adShown = true;
        }

        // Each bind installs a new listener that carries this holder and movie, replacing the one
        // left from the row's previous item.
        SwitchClickListener hVar = new SwitchClickListener(4, movieViewHolder, movie);
        movieViewHolder.binding.rootLayout.setOnClickListener(hVar);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clearing the flag makes the first bind after reattachment set up the ad again; the
        // Appodeal interstitial is destroyed whatever network is configured.
        adShown = false;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow((PlayerMovieViewHolder) holder);
        // This runs for every row that scrolls off screen, so scrolling also clears the flag and
        // the next bound row repeats the ad setup.
        adShown = false;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }


    /**
     * Holds one row's binding; viewType is a constant 0 that AppodealInitCallback reads.
     */
    public final class PlayerMovieViewHolder extends RecyclerView.ViewHolder {
        public final RowPlayerMoviesListBinding binding;
        public final PlayerMovieListAdapter outer = PlayerMovieListAdapter.this;
        public static final int viewType = 0;

        public PlayerMovieViewHolder(@NonNull RowPlayerMoviesListBinding movieBinding) {
            super(movieBinding.getRoot());
            this.binding = movieBinding;
        }
    }

    /**
     * Builds the player intent from the media and from its first video's quality, downloadable
     * flag and DRM data, then passes it to the player's playNext. A media with no videos throws at
     * the first get(0). The backdrop path goes in the slot after the link, and genreName supplies
     * the genre.
     */
    public final void openPlayer(Media media, String streaming_id) {
        String movie_genre = media.getBackdropPath();
        String quality = media.getVideos().get(0).getQuality();
        int canDownLoad = media.getVideos().get(0).getDownloadable();
        EasyPlexIntentBuilder intent = EasyPlexIntentBuilder.create(
                media.getId(), null, quality, "0", media.getTitle(),
                streaming_id, movie_genre, null, null, null, null,
                null, null, null, null, null, media.getPremium(), canDownLoad,
                media.getOverview(), media.getPosterPath(), media.getRuntime(),
                media.getIntroTime(),
                genreName,
                null,
                media.getVoteAverage(),
                media.getVideos().get(0).getDrmUuid(),
                media.getVideos().get(0).getDrmLicenseUri(),
                media.getVideos().get(0).getDrm());
        ((EasyPlexMainPlayer) this.context).playNext(intent);
    }

    static public void playMedia(PlayerMovieListAdapter movieListAdapter, Media media) {
        // Order matters here. The flag is cleared and the list hidden, then the current player is
        // paused and released before any dialog or new player appears, so the old stream stops
        // even if the dialog is cancelled.
        movieListAdapter.adShown = false;
        ((EasyPlexMainPlayer) movieListAdapter.activity).hideMovieList();
        final Context context = movieListAdapter.context;
        ((EasyPlexMainPlayer) context).pausePlayer();
        ((EasyPlexMainPlayer) context).releasePlayer();
        // With quality selection set to 1, every video is listed, and with showServer 1 each label
        // also gets its server. For example, 720p on S1 and 1080p on S2 give "720p - S1" and
        // "1080p - S2". MovieQualityClickListener handles the pick.
        if (movieListAdapter.userProvider.getSettings().getQualitySelection() == 1) {
            String[] list = new String[media.getVideos().size()];
            for (int i = 0; i < media.getVideos().size(); i++) {
                if (movieListAdapter.userProvider.getSettings().getShowServer() == 1) {
                    list[i] = media.getVideos().get(i).getQuality() + " - " + media.getVideos().get(i).getServer();
                } else {
                    list[i] = media.getVideos().get(i).getQuality();
                }
            }
            AlertDialog.Builder changeQulityDilog = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
            changeQulityDilog.setTitle(context.getString(R.string.select_qualities));
            changeQulityDilog.setCancelable(true);
            changeQulityDilog.setItems(list, new MovieQualityClickListener(movieListAdapter, media));
            changeQulityDilog.show();

        } else {
            // Only non-empty values overwrite the shared ApiConfig fields; otherwise the previous
            // source and app name stay in effect.
            if (media.getVideos().get(0).getSource() != null && !media.getVideos().get(0).getSource().isEmpty()) {
                ApiConfig.currentSource = media.getVideos().get(0).getSource();
            }
            if (media.getVideos().get(0).getAppName() != null && !media.getVideos().get(0).getAppName().isEmpty()) {
                ApiConfig.appName = media.getVideos().get(0).getAppName();
            }
            String link = media.getVideos().get(0).getLink();
            // Each genre overwrites the field, so genres Action then Drama leave "Drama".
            for (Genre genre : media.getGenres()) {
                movieListAdapter.genreName = genre.getName();
            }

            int isEmbed = media.getVideos().get(0).getEmbed();
            int type = media.getVideos().get(0).getStreamType();
            // Embed takes priority over stream type: an embed video opens EmbedActivity with the
            // link and the media as extras, whatever its stream type.
            if (isEmbed == 1) {
                Intent intent = new Intent(context, EmbedActivity.class);
                intent.putExtra("link", link);
                intent.putExtra("movie", media);
                context.startActivity(intent);
            } else if (type == 1) {
                MediaDialogPresenter qualityDialog = new MediaDialogPresenter(context);
                // The extractor key goes into a static field that all presenters share. It is set
                // only when present and not reported empty by ReactiveUtils; otherwise the old key
                // remains.
                if (movieListAdapter.userProvider.getSettings().getExtractorKey() != null && !ReactiveUtils.hasEmptyExtractorKey(movieListAdapter.userProvider)) {
                    MediaDialogPresenter.extractorKey = movieListAdapter.userProvider.getSettings().getExtractorKey();
                }
                MediaDialogPresenter.serverUrl = ApiConfig.serverUrl;
                // The callback is assigned before extract() so that results reach
                // MediaDownloadCallback.
                qualityDialog.callback = new MediaDownloadCallback(movieListAdapter, media);
                qualityDialog.extract(link);
            } else {
                // Any other video is treated as a direct link and played through openPlayer.
                movieListAdapter.openPlayer(media, link);


            }
        }
    }
}
