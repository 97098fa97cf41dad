package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import b6.PlanAdapter;
import app.databinding.RowPlayerMoviesListBinding;
import api.ApiService;
import app.managers.AuthManager;
import app.managers.RegisterViewModel;
import app.misc.ApiConfig;
import app.misc.AppUtils;
import app.playback.EasyPlexIntentBuilder;
import presenter.MediaDialogPresenter;
import utils.ReactiveUtils;
import app.repository.MediaRepository;
import app.servers.ServerGroup;
import app.streams.StreamLink;
import app.streams.StreamSource;
import com.applovin.impl.lz_2;
import com.applovin.impl.ou_2;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.facebook.appevents.f_2;
import com.ironsource.mediationsdk.IronSource;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.genres.Genre;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.player.activities.EmbedActivity;
import com.vungle.warren.Vungle;

import java.util.Iterator;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Movie list shown inside the player. Rows can set up an interstitial, and playMedia starts the
 * chosen movie. host and context are cast to the main player activity, so they must be that
 * activity.
 */
public final class PlayerMoviesAdapter extends PlanAdapter {

    public final PlayerHost host;
    public final Context context;
    public final AuthManager prefs;
    public final ApiService configStore;
    public final RegisterViewModel session;
    public final MediaRepository repository;
    /**
     * Guards the one-time ad SDK setup in onBindViewHolder. It is reset on detach and in
     * playMedia, so setup runs again on the next bind.
     */
    public boolean adLoaded = false;
    public MediaDialogPresenter sourceHelper;
    public String genreName;
    public MaxInterstitialAd maxInterstitial;
    /**
     * areItemsTheSame treats two items as the same row when their ids are equal.
     * areContentsTheSame compares the whole Media with equals.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        @SuppressLint({"DiffUtilEquals"})
        public final boolean areContentsTheSame(Object obj, @NotNull Object obj2) {
            return ((Media) obj).equals((Media) obj2);
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            return ((Media) obj).getId().equals(((Media) obj2).getId());
        }
    };

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public final RowPlayerMoviesListBinding binding;
        public final PlayerMoviesAdapter outer = PlayerMoviesAdapter.this;

        public MovieViewHolder(@NonNull RowPlayerMoviesListBinding rowPlayerMoviesListBinding) {
            super(rowPlayerMoviesListBinding.getRoot());
            this.binding = rowPlayerMoviesListBinding;
        }
    }

    public PlayerMoviesAdapter(Context context, PlayerHost playerHost, AuthManager authManager, ApiService apiConfig, RegisterViewModel userViewModel, MediaRepository listRepository) {
        super(diffCallback);
        this.context = context;
        this.host = playerHost;
        this.prefs = authManager;
        this.configStore = apiConfig;
        this.session = userViewModel;
        this.repository = listRepository;
    }

    /**
     * Uses only the first server group and first source, and the first link unless the dialog is
     * shown. An empty list at any of these levels throws IndexOutOfBoundsException. The list is
     * hidden and the current player paused and released before anything else.
     */
    public static void playMedia(PlayerMoviesAdapter adapter, Media media) {
        adapter.adLoaded = false;
        EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) adapter.host;
        // 8 is View.GONE.
        easyPlexMainPlayer.binding.moviesListLayout.setVisibility(8);
        Context context = adapter.context;
        // Any Context other than the main player activity throws ClassCastException here.
        EasyPlexMainPlayer easyPlexMainPlayer2 = (EasyPlexMainPlayer) context;
        easyPlexMainPlayer2.pausePlayer();
        easyPlexMainPlayer2.releasePlayer();
        ApiService service = adapter.configStore;
        // Let the user pick a link when the selection dialog is enabled
        if (service.getSettings().getServerDialogSelection() == 1) {
            String[] names = new String[((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().size()];
            for (int i = 0; i < ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().size(); i++) {
                if (service.getSettings().getShowLang() == 1) {
                    names[i] = ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getServer() + " - " + ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getLang();
                } else {
                    names[i] = ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getServer();
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
            builder.setTitle(context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(names, new SeriesLinkClickListener(adapter, media));
            builder.show();
            return;
        }
        // The static currentSource and appName are only overwritten by non-empty values. Otherwise
        // the values from an earlier call stay.
        if (((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(0)).getSource() != null && !((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(0)).getSource().isEmpty()) {
            ApiConfig.currentSource = ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(0)).getSource();
        }
        if (((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(0)).getAppName() != null && !((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(0)).getAppName().isEmpty()) {
            ApiConfig.appName = ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(0)).getAppName();
        }
        String groupId = String.valueOf(((ServerGroup) media.getSeasons().get(0)).getId());
        Integer sourceNumber = ou_2.f((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0));
        String sourceName = ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getName();
        String sourceId = String.valueOf(((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getId());
        String seasonNumber = ((ServerGroup) media.getSeasons().get(0)).getNumber();
        String currentSeason = ((ServerGroup) media.getSeasons().get(0)).getNumber();
        String episodeId = String.valueOf(((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getId());
        String stillPath = ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getStillPath();
        // Float.parseFloat throws if the vote average is null or not numeric, for example "" or
        // "N/A". "7.5" gives 7.5f.
        float voteAverage = Float.parseFloat(((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVoteAverage());
        String serverName = ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(0)).getServer();
        String episodeTitle = f_2.c("S0", seasonNumber, "E").append(((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getEpisodeNumber()).append(" : ").append(((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getName()).toString();
        String link = ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(0)).getLink();
        String posterPath = media.getPosterPath();
        Integer startMarker = ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getStartMarker();
        Integer endMarker = ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getEndMarker();
        int linkType = ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(0)).getLinkType();
        int linkFlag = ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(0)).getLinkFlag();
        String subtitles = ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(0)).getSubtitles();
        String posterUrl = ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(0)).getPosterUrl();
        // Leaves genreName at the last genre in the list. With no genres, it keeps whatever an
        // earlier call set.
        Iterator<Genre> it = media.getGenres().iterator();
        while (it.hasNext()) {
            adapter.genreName = it.next().getName();
        }
        // There are three paths. Embed links open in EmbedActivity, resolvable links go through
        // MediaDialogPresenter first, and all others load straight into the player.
        if (((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(0)).getEmbed() == 1) {
            Intent intent = new Intent(context, EmbedActivity.class);
            intent.putExtra("link", link);
            context.startActivity(intent);
        } else if (((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(0)).getResolvable() == 1) {
            // The link has to be resolved before it can be played
            adapter.sourceHelper = new MediaDialogPresenter(context);
            // The static resolver key is set only when settings provide one and the config is not
            // empty. Otherwise an earlier key stays.
            if (service.getSettings().getResolverKey() != null && !ReactiveUtils.isRestricted(service)) {
                MediaDialogPresenter.resolverKey = lz_2.f(service, adapter.sourceHelper);
            }
            String serverUrl = ApiConfig.serverUrl;
            MediaDialogPresenter.baseUrl = serverUrl;
            // The listener is assigned before resolve so it is in place when the result arrives.
            adapter.sourceHelper.listener = new AdsHelperSource(adapter, media, serverName, episodeTitle, stillPath, sourceNumber, seasonNumber, episodeId, groupId, sourceName, currentSeason, sourceId, linkType, posterPath, startMarker, endMarker, voteAverage, subtitles, posterUrl, linkFlag);
            adapter.sourceHelper.resolve(link);
        } else {
            EasyPlexIntentBuilder intentBuilder = EasyPlexIntentBuilder.create(media.getId(), null, serverName, "1", episodeTitle, link, stillPath, null, sourceNumber, seasonNumber, episodeId, groupId, sourceName, currentSeason, null, sourceId, media.getPremium(), linkType, media.getYear(), posterPath, startMarker, endMarker, adapter.genreName, media.getName(), voteAverage, subtitles, posterUrl, linkFlag);
            ((EasyPlexMainPlayer) context).loadMedia(intentBuilder);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
        Media item = (Media) this.getItem(position);
        Objects.requireNonNull(item);
        PlayerMoviesAdapter adapter = PlayerMoviesAdapter.this;
        Context context = adapter.context;
        RowPlayerMoviesListBinding binding = movieViewHolder.binding;
        AppUtils.loadImage(context, item.getPosterPath(), binding.posterImage);
        // Prepare the configured interstitial network once per attachment
        if (!adapter.adLoaded) {
            ApiService configStore = adapter.configStore;
            String routerStoreType = configStore.getSettings().getAdNetwork();
            Context context2 = adapter.context;
            if (context2.getString(R.string.vungle).equals(routerStoreType)) {
                Vungle.loadAd(configStore.getSettings().getVunglePlacementId(), new VungleAdLoadListener());
            } else if (context2.getString(R.string.applovin).equals(routerStoreType)) {
                // Each time adLoaded is reset, a new MaxInterstitialAd replaces the previous one.
                adapter.maxInterstitial = new MaxInterstitialAd(configStore.getSettings().getApplovinInterstitialUnitId(), (EasyPlexMainPlayer) context2);
                adapter.maxInterstitial.loadAd();
            } else if (context2.getString(R.string.ironsource).equals(routerStoreType) && configStore.getSettings().getIronsourceAppKey() != null) {
                IronSource.init((EasyPlexMainPlayer) context2, configStore.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
                IronSource.loadInterstitial();
            } else if (context2.getString(R.string.appodeal).equals(routerStoreType) && configStore.getSettings().getAppodealAppKey() != null) {
                Appodeal.initialize((EasyPlexMainPlayer) context2, configStore.getSettings().getAppodealAppKey(), 3);
            }
            adapter.adLoaded = true;
        }
        if (item.getPremium() == 1) {
            // 0 is View.VISIBLE and 8 is View.GONE. The badge shows only when premium is 1.
            binding.badgeView.setVisibility(0);
        } else {
            binding.badgeView.setVisibility(8);
        }
        binding.itemLayout.setOnClickListener(new com.paypal.pyplcheckout.ui.feature.home.adapters.c_2(2, movieViewHolder, item));
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        int flags = RowPlayerMoviesListBinding.layoutFlags;
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        // Inflated without attaching to the parent, as RecyclerView requires for view holders.
        RowPlayerMoviesListBinding rowPlayerMoviesListBinding = (RowPlayerMoviesListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.row_player_movies_list, viewGroup, false, null);
        return new MovieViewHolder(rowPlayerMoviesListBinding);
    }

    @Override
    public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Both detach paths reset adLoaded and call Appodeal.destroy(3), so the next bind sets ads
        // up again.
        this.adLoaded = false;
        Appodeal.destroy(3);
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow((MovieViewHolder) holder);
        // This runs for every row that leaves the window, so ad setup can repeat often while
        // scrolling.
        this.adLoaded = false;
        Appodeal.destroy(3);
    }
}
