package app.listeners2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.R;
import com.quareto.data.model.episode.LatestEpisodes;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.MenuActionHandler;

/**
 * The home screen's row of latest episodes. A tap makes the episode the selected item and hands it
 * to clickListener (posted on the row, so the tap's own handling finishes first).
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.EpisodeViewHolder> {

    /** Receives the episode chosen in the row. */
    public interface ItemClickListener {
        void onItemSelected(LatestEpisodes item);

        /** onItemSelected under the name the posted row click calls. */
        default void onChannelClick(LatestEpisodes item) {
            onItemSelected(item);
        }
    }

    public final List<LatestEpisodes> items = new ArrayList<>();
    public ItemClickListener clickListener;
    public LatestEpisodes selectedItem;
    /** selectedItem under the name the posted row click reads. */
    public LatestEpisodes selectedChannel;
    /**
     * The catalogue repository the posted row click fetches an episode's anime (animeRepository)
     * or series (mediaRepository) with; set by the screen that shows the row.
     */
    public app.repository.MediaRepository animeRepository;
    public app.repository.MediaRepository mediaRepository;
    /** The context of the list the rows are shown in; set when the first row is created. */
    public Context context;
    /** The settings manager (players), set by the screen that shows the row. */
    public api.ApiService apiService;
    /** The signed-in user (premium or not) a row's play button checks; set by the screen that shows the row. */
    public app.managers.AuthManager authManager;
    /** The session whose token a premium user's play reads; set by the screen that shows the row. */
    public app.managers.RegisterViewModel tokenManager;
    /** The rewarded ads a row's watch-an-ad button shows (ActionClickListener4 kind 1), by network. */
    public com.applovin.mediation.ads.MaxRewardedAd applovinAd;
    public com.wortise.ads.rewarded.RewardedAd wortiseAd;
    public com.google.android.gms.ads.rewarded.RewardedAd admobAd;

    /** The paged list shown (submitList) and what tells the row of its pages as they load. */
    private androidx.paging.PagedList<LatestEpisodes> pagedList;
    private final androidx.paging.PagedList.Callback pageCallback = new androidx.paging.PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            addAll(pagedList.snapshot());
        }

        @Override
        public void onInserted(int position, int count) {
            addAll(pagedList.snapshot());
        }

        @Override
        public void onRemoved(int position, int count) {
            addAll(pagedList.snapshot());
        }
    };

    /**
     * Shows the episodes of a paged list (the grid of all latest episodes): those loaded, then the
     * pages as they load.
     */
    public void submitList(androidx.paging.PagedList<LatestEpisodes> list) {
        if (pagedList != null) {
            pagedList.removeWeakCallback(pageCallback);
        }
        pagedList = list;
        addAll(list.snapshot());
        list.addWeakCallback(null, pageCallback);
    }

    public void addAll(List<LatestEpisodes> episodes) {
        items.clear();
        if (episodes != null) {
            items.addAll(episodes);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_episode, parent, false);
        return new EpisodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final ChannelAdapter outer = ChannelAdapter.this;
        /** outer under the name the ad dialogs use. */
        public final ChannelAdapter channelAdapter = ChannelAdapter.this;
        /** outer under the name the posted row click uses. */
        public final ChannelAdapter adapter = ChannelAdapter.this;
        public final TextView title;

        public EpisodeViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.episode_name);
        }

        /**
         * Plays the row's episode from link (the quality picked in the player sheet, from: 0) in the
         * built-in player, or in the embedded player for an embed link.
         */
        public void playEpisode(int from, LatestEpisodes episode, String link) {
            app.misc.AppUtils.playEpisode(outer.context, link, episode);
        }

        /**
         * A series' episode (from the play button or after an ad): its link plays (position: its
         * place in the row); a page the resolver reads first gives its qualities to choose from
         * (MovieStreamController).
         */
        public void openSerieEpisode(LatestEpisodes episode, int position) {
            if (episode.getResolverFlag() == 1) {
                presenter.MediaDialogPresenter resolver = new presenter.MediaDialogPresenter(outer.context);
                resolver.listener = new MovieStreamController(this, episode);
                resolver.resolve(episode.getLink());
            } else {
                playEpisode(position, episode, episode.getLink());
            }
        }

        /**
         * An anime's episode (from the play button or after an ad): its link plays; a page the
         * resolver reads first gives its qualities to choose from (LatestEpisodeStreamListener).
         */
        public void openAnimeEpisode(LatestEpisodes episode) {
            if (episode.getResolverFlag() == 1) {
                presenter.MediaDialogPresenter resolver = new presenter.MediaDialogPresenter(outer.context);
                resolver.listener = new LatestEpisodeStreamListener(this, episode);
                resolver.resolve(episode.getLink());
            } else {
                playEpisode(0, episode, episode.getLink());
            }
        }

        /**
         * The watch-to-unlock dialog in front of a free user's episode (type "serie" or "anime"):
         * its watch-an-ad button (ActionClickListener4 kind 1) shows the rewarded ad of the network the
         * settings name, after which the episode plays. "Go premium" opens the settings (account and
         * plan), close dismisses it.
         */
        public void showRewardedAd(int position, LatestEpisodes episode, String type) {
            Context context = outer.context;
            android.app.Dialog dialog = new android.app.Dialog(context);
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.watch_to_unlock);
            dialog.setCancelable(false);
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new app.details.ActionClickListener4(this, episode, position, type, dialog, 1));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(v -> {
                context.startActivity(new android.content.Intent(context, com.quareto.ui.settings.SettingsActivity.class));
                dialog.dismiss();
            });
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }

        void bind(LatestEpisodes episode) {
            title.setText(episode.getName());
            View play = itemView.findViewById(R.id.play_episode);
            play.setVisibility(View.VISIBLE);
            play.setOnClickListener(new EpisodePlayClickListener(this, episode, getBindingAdapterPosition()));
            itemView.setOnClickListener(v -> {
                outer.selectedItem = episode;
                outer.selectedChannel = episode;
                if (outer.clickListener != null) {
                    itemView.post(new MenuActionHandler(this));
                }
            });
        }
    }
}
