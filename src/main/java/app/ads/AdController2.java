package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowPlayerEpisodeBinding;
import app.managers.AuthManager;
import app.misc.AppDialogs;
import app.playback.EasyPlexIntentBuilder;
import app.repository.MediaRepository;
import app.servers.ServerGroup;
import app.streams.StreamLink;
import app.streams.StreamSource;

import com.applovin.impl.gy_2;
import com.applovin.impl.lz_2;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.quareto.R;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import mainthread.MainScheduler;
import schedulers.AppSchedulers;
import window.WindowUtils;

/**
 * The player's episode list (binding.rvEpisodes): the episodes of the season of the episode that
 * plays, one row (ServerPickListener) an episode with how far the user got into it. A pick plays
 * the episode in the player, after a free user's ad (RewardAdClickListener) when the settings ask
 * for one.
 */
public final class AdController2 extends RecyclerView.Adapter<AdController2.ServerPickListener> {
    /** The player the list is in. */
    public final Context context;
    public final api.ApiService apiService;
    public final AuthManager authManager;
    public final MediaRepository repository;
    /** The episode that plays (the serie's ids and names for the picked episode). */
    public final EasyPlexIntentBuilder playing;
    /** The season whose episodes are listed. */
    public final ServerGroup season;
    /** AppLovin's interstitial, loaded for a free user when the settings' network is AppLovin. */
    public MaxInterstitialAd interstitial;

    public AdController2(Context context, api.ApiService apiService, AuthManager authManager, MediaRepository repository,
            EasyPlexIntentBuilder playing, ServerGroup season) {
        this.context = context;
        this.apiService = apiService;
        this.authManager = authManager;
        this.repository = repository;
        this.playing = playing;
        this.season = season;
        if (lz_2.c(authManager) != 1
                && context.getString(R.string.applovin).equals(apiService.getSettings().getAdNetwork())) {
            interstitial = new MaxInterstitialAd(apiService.getSettings().getApplovinInterstitialUnitId(), (EasyPlexMainPlayer) context);
            interstitial.loadAd();
        }
    }

    @NonNull
    @Override
    public ServerPickListener onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServerPickListener(RowPlayerEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ServerPickListener holder, int position) {
        holder.bind(season.getEpisodes().get(position), position);
    }

    @Override
    public int getItemCount() {
        return season.getEpisodes().size();
    }

    /** One episode row; its tap plays the episode once the user may. */
    public final class ServerPickListener extends RecyclerView.ViewHolder {
        public final AdController2 controller = AdController2.this;
        public final RowPlayerEpisodeBinding binding;

        public ServerPickListener(@NonNull RowPlayerEpisodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(StreamSource episode, int position) {
            binding.episodeName.setText(context.getString(R.string.player_episode_row, episode.getEpisodeNumber(), episode.getName()));
            binding.rootLayout.setOnClickListener(v -> pick(episode, position));
            binding.timeRemaining.setVisibility(View.VISIBLE);
            // How far the user got: a chosen profile's record kept on the device, else the server's.
            Integer profileId = authManager.getProfile().getId();
            if (profileId != null && !authManager.preferences.getBoolean(AuthManager.MAIN_ACCOUNT, false)) {
                repository.resumeDao.getResumeByProfile(episode.getId(), profileId)
                        .observe((LifecycleOwner) context, new ResumeProgressObserver(this, episode));
            } else {
                repository.api.getResumeHistory(String.valueOf(episode.getId()), apiService.getSettings().apiKey)
                        .subscribeOn(AppSchedulers.io)
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new ResumeProgressObserver2(this, episode));
            }
        }

        /**
         * A premium-only episode plays for a premium user and asks anybody else to subscribe; with
         * ads unlock on, a free user watches the settings' network's ad first; else it plays.
         */
        void pick(StreamSource episode, int position) {
            int premiumUser = lz_2.c(authManager);
            if (episode.getPremium() == 1 && premiumUser != 1) {
                AppDialogs.showPremiumDialog(context);
            } else if (premiumUser != 1 && apiService.getSettings().getAdsUnlock() == 1) {
                showUnlockDialog(episode, position);
            } else {
                onAdCompleted(episode, position, context);
            }
        }

        /** The watch-to-unlock dialog: watch the ad, go premium (the settings) or close. */
        void showUnlockDialog(StreamSource episode, int position) {
            Dialog dialog = new Dialog(context);
            WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(gy_2.c(dialog, 1, R.layout.watch_to_unlock, false), 0);
            com.facebook.appevents.f_2.e(dialog, lp);
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardAdClickListener(this, context, episode, position, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new app.details.ActionClickListener(3, context, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        }

        /**
         * The episode may play (its ad was watched, or none was needed): with server selection on
         * and several links the user picks one ("server - lang"), else the first link plays
         * (ServerDialogClickListener: an embed page, a link the resolver turns into qualities, or
         * the player).
         */
        public void onAdCompleted(StreamSource episode, int position, Context context) {
            if (episode.getLinks() == null || episode.getLinks().isEmpty()) {
                AppDialogs.showNoStreamEpisodeDialog(context);
                return;
            }
            ServerDialogClickListener chooser = new ServerDialogClickListener(position, context, episode, this);
            if (apiService.getSettings().getServerDialogSelection() == 1 && episode.getLinks().size() > 1) {
                String[] servers = new String[episode.getLinks().size()];
                for (int i = 0; i < servers.length; i++) {
                    servers[i] = episode.getLinks().get(i).getServer() + " - " + episode.getLinks().get(i).getLang();
                }
                new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                        .setTitle(R.string.movie_choose_server)
                        .setCancelable(true)
                        .setItems(servers, chooser)
                        .show();
            } else {
                chooser.onClick(null, 0);
            }
        }

        /** Plays one stream (url) of the episode's link in the player, which closes the list. */
        public void playStream(int position, String url, StreamSource episode, StreamLink link) {
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) context;
            player.binding.episodesLayout.setVisibility(View.GONE);
            player.saveResume();
            player.playNext(EasyPlexMainPlayer.episodeRequest(playing, season, episode, link, url));
        }
    }
}
