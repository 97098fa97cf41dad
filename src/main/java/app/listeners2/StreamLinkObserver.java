/*
 * Acts on the stream lookup for a featured episode. Method a casts its value to
 * CommentListResponse and routes playback by the status of the first source and by app settings.
 * An unavailable source or an error gives a toast. Otherwise the vidsrc setting opens an embed
 * URL, the quality chooser setting lists the first source's servers, and if neither is on, the
 * episode's own fields choose between embed, link resolution, casting, an external player dialog
 * and direct play. Source and app name are written to the static ApiConfig fields before that last
 * group of branches.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.home.ViewVisibilityClickListener;
import app.listeners.SplashRedirectClickListener;
import app.misc.ApiConfig;
import app.ui.listeners2.EpisodeActionClickListener;
import window.WindowUtils;
import com.google.android.gms.cast.framework.Session;
import com.quareto.R;
import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.player.activities.EmbedActivity;
import ke.CommentListResponse;
import app.streams.StreamLink;
import app.streams.StreamSource;
import presenter.MediaDialogPresenter;

import org.jetbrains.annotations.NotNull;

public final class StreamLinkObserver implements nq.j_2
{
    /**
     * Supplies the context, the settings and the episodeName field shared with the adapter.
     */
    public final FeaturedAdapter.HolderInner parentHolder;
    public final LatestEpisodes episode;

    public StreamLinkObserver(FeaturedAdapter.HolderInner holder, LatestEpisodes episode)
    {
        this.parentHolder = holder;
        this.episode = episode;
    }

    @Override
    public final void a(@NotNull Object value)
    {
        CommentListResponse response = (CommentListResponse) value;
        FeaturedAdapter.HolderInner holder = parentHolder;
        LatestEpisodes episode = this.episode;
        // Only the first source is examined, so the response must hold at least one source; any
        // status other than 1 stops here with a toast.
        if (((StreamSource) response.getSources().get(0)).getStatus() != 1)
        {
            Context context = holder.outer.context;
            Toast.makeText(context, context.getString(R.string.stream_is_currently_not_available_for_this_media), 0).show();
        }
        else if (holder.outer.settingsManager.getSettings().getVidsrcEnabled() == 1)
        {
            // The season comes from the episode, but the episode number comes from the first
            // source. Example: imdb id tt1, season 2 and episode 5 give the part
            // tv?imdb=tt1&season=2&episode=5.
            String embedUrl = androidx.fragment.app.f0_2.e("https://vidsrc.xyz/embed/", "tv?imdb=" + episode.getImdbId() + "&season=" + episode.getSeasonNumber() + "&episode=" + ((StreamSource) response.getSources().get(0)).getEpisodeNumber());
            logging.Logger2.tree.log(embedUrl, new Object[0]);
            Intent intent = new Intent(holder.outer.context, EmbedActivity.class);
            intent.putExtra("link", embedUrl);
            holder.outer.context.startActivity(intent);
        }
        else if (holder.outer.settingsManager.getSettings().getQualityChooserEnabled() == 1)
        {
            // One entry per link of the first source, labelled with its server and kept in link
            // order, so row positions match link positions.
            String[] items = new String[((StreamSource) response.getSources().get(0)).getLinks().size()];
            for (int index = 0; index < ((StreamSource) response.getSources().get(0)).getLinks().size(); index++)
            {
                items[index] = String.valueOf(((StreamLink) ((StreamSource) response.getSources().get(0)).getLinks().get(index)).getServer());
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.source_quality);
            builder.setCancelable(true);
            builder.setItems(items, new QualitySelectionListener(this, response, episode));
            builder.show();
        }
        else
        {
            // A null or empty value leaves the earlier global source and app name in place.
            if (episode.getSource() != null && !episode.getSource().isEmpty())
            {
                ApiConfig.currentSource = episode.getSource();
            }
            if (episode.getAppName() != null && !episode.getAppName().isEmpty())
            {
                ApiConfig.appName = episode.getAppName();
            }
            String finalUrl = episode.getLink();
            // Stored on the shared adapter before any branch below starts playback.
            holder.outer.episodeName = episode.getEpisodeName();
            if (episode.getEmbed() == 1)
            {
                Intent intent = new Intent(holder.outer.context, EmbedActivity.class);
                intent.putExtra("link", finalUrl);
                holder.outer.context.startActivity(intent);
            }
            else if (episode.getResolverFlag() == 1)
            {
                // Resolution uses the first link of the first source, not the episode's own link
                // that the other branches use.
                String videoUrl = ((StreamLink) ((StreamSource) response.getSources().get(0)).getLinks().get(0)).getLink();
                MediaDialogPresenter mediaDialog = new MediaDialogPresenter(holder.outer.context);
                // ListHolder is attached before resolve is called so the result has a receiver.
                mediaDialog.listener = new ListHolder(holder, episode);
                mediaDialog.resolve(videoUrl);
            }
            else
            {
                Session castSession = androidx.activity.b_2.e(holder.outer.context);
                // A connected cast session takes priority over the local players.
                if (castSession != null && castSession.isConnected())
                {
                    FeaturedAdapter.HolderInner.castEpisode(holder, episode, episode.getLink());
                }
                else if (holder.outer.settingsManager.getSettings().getExternalPlayerDialogEnabled() == 1)
                {
                    Dialog dialog = new Dialog(holder.outer.context);
                    WindowManager.LayoutParams layoutParams = WindowUtils.createLayoutParams(com.applovin.impl.gy_2.c(dialog, 1, R.layout.dialog_bottom_stream, false), 0);
                    com.facebook.appevents.f_2.e(dialog, layoutParams);
                    // Bottom sheet layout: gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT for
                    // width and height.
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mx = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplex = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webcast = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // Each player choice receives this observer, the episode and the dialog.
                    vlc.setOnClickListener(new EpisodeActionClickListener(this, episode, dialog, 1));
                    mx.setOnClickListener(new AdPlayClickListener(this, episode, dialog, 0));
                    webcast.setOnClickListener(new WebCastClickListener(this, episode, dialog, 0));
                    easyplex.setOnClickListener(new ViewVisibilityClickListener(this, episode, dialog, 1));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new SplashRedirectClickListener(dialog, 3));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                }
                else
                {
                    // Used when no embed, resolver, cast session or player dialog applies.
                    FeaturedAdapter.HolderInner.playEpisode(holder, episode, episode.getLink());
                }
            }
        }
    }

    /**
     * Subscription and completion are ignored, and a failed lookup shows the unavailable toast.
     */
    @Override
    public final void b(@NotNull oq.b_2 disposable)
    {

    }

    @Override
    public final void onComplete()
    {

    }

    @Override
    public final void onError(@NotNull Throwable exception)
    {
        Context context = parentHolder.outer.context;
        Toast.makeText(context, context.getString(R.string.stream_is_currently_not_available_for_this_media), 0).show();
    }
}
