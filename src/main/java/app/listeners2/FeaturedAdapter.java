package app.listeners2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.managers.AuthManager;
import app.managers.RegisterViewModel;
import app.repository.MediaRepository;

import com.quareto.R;
import com.quareto.data.model.episode.LatestEpisodes;

import java.util.List;

/**
 * The home screen's latest anime episodes row: one item an episode, a tap opens its anime
 * (AnimeDetailsObserver), its play button plays the episode behind the gates (HolderInner.play).
 * The home screen's data observer sets the items, the context, the settings, the repositories and
 * the session.
 */
public class FeaturedAdapter extends RecyclerView.Adapter<FeaturedAdapter.HolderInner> {

    public List<LatestEpisodes> items;
    public Context context;
    public api.ApiService apiService;
    public MediaRepository mediaRepository;
    public AuthManager authManager;
    public RegisterViewModel registerViewModel;
    public MediaRepository analyticsTracker;
    /** The settings, under the name the episode's play reads (the same as apiService). */
    public api.ApiService settingsManager;
    /** The name of the episode last sent to a player. */
    public String episodeName;

    @NonNull
    @Override
    public HolderInner onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HolderInner(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_episode, parent, false)
                .findViewById(R.id.episode_name));
    }

    @Override
    public void onBindViewHolder(@NonNull HolderInner holder, int position) {
        LatestEpisodes episode = items.get(position);
        holder.title.setText(episode.getName() + " - " + episode.getEpisodeName());
        holder.itemView.setOnClickListener(v -> mediaRepository.getAnimeDetails(String.valueOf(episode.getSerieId()))
                .subscribeOn(schedulers.AppSchedulers.io)
                .observeOn(mainthread.MainScheduler.mainThread())
                .subscribe(new AnimeDetailsObserver(holder)));
        holder.play.setVisibility(android.view.View.VISIBLE);
        holder.play.setOnClickListener(v -> holder.play(episode));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** An episode of the row; outer and adapter are its adapter (both names are read). */
    public final class HolderInner extends RecyclerView.ViewHolder {
        public final TextView title;
        public final android.view.View play;
        public final FeaturedAdapter outer = FeaturedAdapter.this;
        public final FeaturedAdapter adapter = FeaturedAdapter.this;

        public HolderInner(TextView title) {
            super((android.view.View) title.getParent());
            this.title = title;
            this.play = itemView.findViewById(R.id.play_episode);
        }

        /**
         * Plays an episode once the user may: signed in when the settings require it; a premium-only
         * episode for a premium user, anybody else is asked to subscribe; a free user first watches
         * Unity's interstitial when the settings name Unity (UnityAdLoadListener).
         */
        public void play(LatestEpisodes episode) {
            com.quareto.data.model.settings.Settings settings = settingsManager.getSettings();
            boolean premiumUser = com.applovin.impl.lz_2.c(authManager) == 1;
            if (settings.getStreamLoginRequired() == 1 && authManager.getUserInfo().getToken() == null) {
                android.widget.Toast.makeText(context, R.string.you_must_be_logged_in_to_watch_the_stream, android.widget.Toast.LENGTH_SHORT).show();
            } else if (!premiumUser && episode.getPremium() == 1) {
                app.misc.AppDialogs.showPremiumDialog(context);
            } else if (!premiumUser && context.getString(R.string.unityads).equals(settings.getAdProvider())) {
                com.unity3d.ads.UnityAds.load(settings.getUnityInterstitialPlacementId(), new UnityAdLoadListener(this, episode));
            } else {
                startEpisode(episode);
            }
        }

        /** Asks the server for the episode's links; StreamLinkObserver chooses how it plays. */
        public void startEpisode(LatestEpisodes episode) {
            mediaRepository.api.getEpisodeStream(String.valueOf(episode.getId()))
                    .subscribeOn(schedulers.AppSchedulers.io)
                    .observeOn(mainthread.MainScheduler.mainThread())
                    .subscribe(new StreamLinkObserver(this, episode));
        }

        /** Plays link (the episode's or a quality of it) on the cast session now. */
        public static void castEpisode(HolderInner holder, LatestEpisodes episode, String link) {
            misc.CastQueueLauncher.launch(holder.outer.context, episode.getName() + " - " + episode.getEpisodeName(), link, null);
        }

        /** Plays link in the built-in player (an embed episode in the embedded player). */
        public static void playEpisode(HolderInner holder, LatestEpisodes episode, String link) {
            app.misc.AppUtils.playEpisode(holder.outer.context, link, episode);
        }

        /** The player sheet's built-in player row: plays the episode's link under label, its server's name. */
        public static void openEpisode(HolderInner holder, LatestEpisodes episode, String label) {
            holder.outer.episodeName = label;
            playEpisode(holder, episode, episode.getLink());
        }
    }
}
