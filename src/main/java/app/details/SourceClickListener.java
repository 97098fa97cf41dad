/*
 * Starts playback of a chosen stream in an external player, picking the path by the int type. Type
 * 0 builds a VIEW intent for Web Video Caster from the selected QualityOption, adds title, poster
 * and a header bundle, and opens the store page if the app is missing. Every other type takes the
 * link at the given position from the first episode of the media's first season, passes it to the
 * MX Player helper and hides the dialog.
 */
package app.details;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.listeners2.DetailsFragment;
import app.misc.AppUtils;
import com.applovin.impl.iy_2;
import com.applovin.impl.ny_2;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.animes.AnimeDetailsActivity.PlaybackSourceObserver;
import com.quareto.ui.animes.StreamResultCallback;
import app.streams.StreamSource;
import app.streams.StreamLink;
import app.quality.QualityOption;
import app.servers.ServerGroup;

import java.util.ArrayList;

public final class SourceClickListener
        implements
        View.OnClickListener
{
    public final int type;
    public final Object target;
    public final Object data;
    /**
     * Indexes the quality list for type 0, or the first episode's link list for other types; an
     * out-of-range value throws IndexOutOfBoundsException.
     */
    public final int position;
    public final Object extra;

    public SourceClickListener(int position, int type, Object target, Object data, Object extra)
    {
        this.type = type;
        this.target = target;
        this.data = data;
        this.position = position;
        this.extra = extra;
    }

    @Override
    public void onClick(View view)
    {
        // Type 0 expects a StreamResultCallback, an ArrayList of QualityOption and a History. Every
        // other type expects a DetailsItemHolder, a Media and a Dialog.
        switch (this.type) {
            case 0:
                StreamResultCallback handler = (StreamResultCallback) this.target;
                Intent intent = new Intent("android.intent.action.VIEW");
                ny_2.g(((QualityOption) ((ArrayList) this.data)
                        .get(this.position))
                        .url, intent, "video/*", "com.instantbits.cast.webvideo");
                History history = (History) this.extra;
                // The title and poster come from the History passed as extra.
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPoster());
                Bundle bundle = new Bundle();
                PlaybackSourceObserver sourceObserver = handler.sourceObserver;
                iy_2.f(sourceObserver.activity.settingsProvider, bundle, "Referer");
                AnimeDetailsActivity animeDetailsActivity = sourceObserver.activity;
                // The User-Agent from settings is added to the same bundle, and that bundle is
                // then sent under both the standard HTTP headers extra and a plain "headers" key.
                bundle.putString("User-Agent", animeDetailsActivity.settingsProvider.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    // Type 0 hides no dialog, whether the launch succeeds or falls back to the
                    // store.
                    animeDetailsActivity.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    // Player not installed, send the user to its store page
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    // If no app handles the market URI either, this second startActivity throws
                    // ActivityNotFoundException, which is not caught here.
                    intent2.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    animeDetailsActivity.startActivity(intent2);
                }
                return;
            default:
                Context context = ((DetailsFragment.DetailsItemHolder) this.target).fragment.context;
                Media media = (Media) this.data;
                // Only the first server group's first episode is used, both for the link at
                // position and as the StreamSource, so a Media with no seasons or episodes throws.
                AppUtils.streamSourceInMxPlayer(
                        context, ((StreamLink) ((StreamSource) ((ServerGroup) media
                                .getSeasons()
                                .get(0))
                                .getEpisodes()
                                .get(0))
                                .getLinks()
                                .get(this.position))
                                .getLink(), (StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)
                );
                ((Dialog) this.extra).hide();
                return;
        }
    }
}
