package app.listeners2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.managers.AuthManager;
import app.misc.AppDialogs;
import app.misc.AppUtils;
import app.managers.RegisterViewModel;
import app.repository.MediaRepository;

import com.applovin.impl.lz_2;
import com.appodeal.ads.Appodeal;
import com.quareto.R;
import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.search.SearchActionListener;

import java.util.List;

/**
 * The home screen's latest episodes row: one item an episode (its series' name and its own), a tap
 * opens the episode's series (SearchActionListener type 1), its play button plays the episode
 * behind the gates (SeasonInner.playEpisode). The home screen's data observer sets the items, the
 * context, the settings, the repository and the session.
 */
public class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.SeasonInner> {

    public List<LatestEpisodes> items;
    public Context context;
    public MediaRepository mediaRepository;
    /** The settings manager, under the name the rewarded-episode click reads. */
    public api.ApiService apiService;
    public AuthManager authManager;
    public RegisterViewModel registerViewModel;
    /** The web-view ad's countdown running before an episode plays (null: none). */
    public CountDownTimer adTimer;
    /** Whether the running countdown has loaded the ad page. */
    public boolean webViewLoaded;

    @NonNull
    @Override
    public SeasonInner onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeasonInner(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_episode, parent, false)
                .findViewById(R.id.episode_name));
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonInner holder, int position) {
        LatestEpisodes episode = items.get(position);
        holder.title.setText(episode.getName() + " - " + episode.getEpisodeName());
        holder.itemView.setOnClickListener(new SearchActionListener(1, holder, episode));
        holder.play.setVisibility(View.VISIBLE);
        holder.play.setOnClickListener(v -> holder.playEpisode(episode, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** An episode of the row (outer and adapter are the same: both names are read). */
    public final class SeasonInner extends RecyclerView.ViewHolder {
        public final TextView title;
        public final View play;
        public final EpisodesAdapter outer = EpisodesAdapter.this;
        public final EpisodesAdapter adapter = EpisodesAdapter.this;

        public SeasonInner(TextView title) {
            super((android.view.View) title.getParent());
            this.title = title;
            this.play = itemView.findViewById(R.id.play_episode);
        }

        /**
         * Plays an episode of the row once the user may: signed in when the settings require it; a
         * premium-only episode for a premium user, anybody else is asked to subscribe; a free user
         * first watches a rewarded ad when the settings unlock episodes with ads, or the web-view
         * ad's countdown when the settings show it.
         */
        public void playEpisode(LatestEpisodes episode, int position) {
            com.quareto.data.model.settings.Settings settings = apiService.getSettings();
            boolean premiumUser = lz_2.c(authManager) == 1;
            if (settings.getStreamLoginRequired() == 1 && authManager.getUserInfo().getToken() == null) {
                Toast.makeText(context, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
            } else if (premiumUser) {
                startEpisode(episode, position);
            } else if (episode.getPremium() == 1) {
                AppDialogs.showPremiumDialog(context);
            } else if (settings.getAdsUnlock() == 1) {
                showRewardedAd(episode, position);
            } else if (settings.getWebviewAdEnabled() == 1) {
                showWebViewAd(episode, position);
            } else {
                startEpisode(episode, position);
            }
        }

        /**
         * Plays the episode's link: its embed page in the embedded player, else the built-in player;
         * a page the resolver reads first gives its qualities to choose from (RecyclerHolder).
         */
        public void startEpisode(LatestEpisodes episode, int position) {
            if (episode.getResolverFlag() == 1) {
                presenter.MediaDialogPresenter resolver = new presenter.MediaDialogPresenter(context);
                resolver.listener = new RecyclerHolder(this, episode);
                resolver.resolve(episode.getLink());
            } else {
                AppUtils.playEpisode(context, episode.getLink(), episode);
            }
        }

        /** The episode a rewarded ad unlocked (RewardedVideoListener) plays. */
        public void unlockEpisode(LatestEpisodes episode, int position) {
            startEpisode(episode, position);
        }

        /**
         * The watch-to-unlock dialog: "go premium" opens the settings (account and plan), close
         * dismisses it. Its watch-an-ad button shows Appodeal's rewarded video when the settings name
         * Appodeal (the row's one rewarded-ad callback, RewardedVideoListener); the button stays
         * hidden for the other networks.
         */
        public void showRewardedAd(LatestEpisodes episode, int position) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.watch_to_unlock);
            dialog.setCancelable(false);
            WindowManager.LayoutParams params = window.WindowUtils.createLayoutParams(dialog.getWindow(), 0);
            com.facebook.appevents.f_2.e(dialog, params);
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            View watch = dialog.findViewById(R.id.view_watch_ads_to_play);
            if (context.getString(R.string.appodeal).equals(apiService.getSettings().getRewardedAdNetwork())) {
                Appodeal.initialize(context, apiService.getSettings().getAppodealAppKey(), Appodeal.REWARDED_VIDEO);
                watch.setOnClickListener(v -> {
                    Appodeal.show((Activity) context, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new RewardedVideoListener(this, episode, position));
                    dialog.dismiss();
                });
            } else {
                watch.setVisibility(View.GONE);
            }
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new app.details.ActionClickListener3(this, dialog, 3));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            dialog.getWindow().setAttributes(params);
        }

        /** The web-view ad, shown for ten seconds (EmbedWebViewTimer), after which the episode plays. */
        public void showWebViewAd(LatestEpisodes episode, int position) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.episode_webview);
            dialog.setCancelable(false);
            WindowManager.LayoutParams params = window.WindowUtils.createLayoutParams(dialog.getWindow(), 0);
            com.facebook.appevents.f_2.e(dialog, params);
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            adTimer = new EmbedWebViewTimer(position, dialog, episode, this).start();
            dialog.show();
            dialog.getWindow().setAttributes(params);
        }
    }
}
