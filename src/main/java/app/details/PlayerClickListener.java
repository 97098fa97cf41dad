/*
 * Sends the stream URL of the chosen quality to an external video player, picking the player by
 * the int type. The callback, data and qualities are cast according to that type. Type 0 builds
 * its own VIEW intent with title, poster and header extras and falls back to the player's store
 * page if no app can handle it. The other types pass the URL to AppUtils helpers and then hide the
 * dialog.
 */
package app.details;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.download.EpisodeAdapter;
import app.download.QualitySelectListener;
import app.listeners2.DetailsFragment;
import app.misc.AppUtils;
import com.applovin.impl.iy_2;
import com.applovin.impl.ny_2;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.animes.StreamResultCallback;
import app.streams.StreamSource;
import api.ApiService;
import presenter.MediaDialogPresenter;
import app.quality.QualityOption;
import app.servers.ServerGroup;

import java.util.ArrayList;

public final class PlayerClickListener
        implements
        View.OnClickListener
{

    public final int type;
    /**
     * Cast to StreamResultCallback for type 0, DetailsItemHolder.MediaHolderCallback for type 1
     * and QualitySelectListener otherwise.
     */
    public final MediaDialogPresenter.MediaDialogCallback callback;
    /**
     * A raw list of QualityOption. Position indexes it, so a position outside the list throws
     * IndexOutOfBoundsException on click.
     */
    public final ArrayList qualities;
    public final int position;
    /**
     * A History for type 0, a Media for type 1 and a StreamSource otherwise.
     */
    public final Object data;
    public final Dialog dialog;

    public PlayerClickListener(
            int position,
            int type,
            Dialog dialog,
            Object data,
            ArrayList qualities,
            MediaDialogPresenter.MediaDialogCallback callback
    )
    {
        this.type = type;
        this.callback = callback;
        this.qualities = qualities;
        this.position = position;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // Type 0 hands the quality URL to VLC, type 1 to Web Video Caster, and any other type to MX
        // Player.
        switch (this.type) {
            case 0:
                StreamResultCallback handler = (StreamResultCallback) this.callback;
                Intent intent = new Intent("android.intent.action.VIEW");
                ny_2.g(
                        ((QualityOption) this.qualities
                                .get(this.position))
                                .url, intent, "video/*", "org.videolan.vlc"
                );
                History history = (History) this.data;
                // The title and poster shown by the player come from the History entry.
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPoster());
                Bundle bundle = new Bundle();
                AnimeDetailsActivity activity = handler.sourceObserver.activity;
                iy_2.f(activity.settingsProvider, bundle, "User-Agent");
                // The same header bundle goes under both the standard Android HTTP headers extra
                // and a plain "headers" key, so a player reading either key gets it.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    activity.startActivity(intent);
                    // The dialog is hidden only once startActivity succeeds. If no app handles the
                    // intent, the catch runs and the dialog stays open.
                    this.dialog.hide();
                    return;
                } catch (ActivityNotFoundException unused) {
                    // Player not installed, send the user to its store page
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    android.support.v4.media.a_2.c("market://details?id=org.videolan.vlc", intent2, activity, intent2);
                    return;
                }
            case 1:
                DetailsFragment.DetailsItemHolder itemHolder =
                        ((DetailsFragment.DetailsItemHolder.MediaHolderCallback) this.callback).holder;
                AppUtils.streamSourceInWebCast(
                        itemHolder.fragment.context,
                        ((QualityOption) this.qualities
                                .get(this.position))
                                .url,
                        (StreamSource) ((ServerGroup) ((Media) this.data).getSeasons().get(0)).getEpisodes().get(0),
                        itemHolder.fragment.settingsManager
                );
                this.dialog.hide();
                return;
            default:
                EpisodeAdapter.StreamCallback sourceHolder = ((QualitySelectListener) this.callback).owner;
                Context context = sourceHolder.parent.context;
                String link = ((QualityOption) this.qualities
                        .get(this.position))
                        .url;
                ApiService apiService = sourceHolder.parent.apiService;
                // The data is cast to StreamSource and given to the MX Player helper together with
                // the selected URL.
                AppUtils.streamSourceInMxPlayer(context, link, (StreamSource) this.data);
                this.dialog.hide();
                return;
        }
    }
}
