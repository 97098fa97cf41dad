package app.details;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.applovin.impl.iy_2;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;

import app.listeners2.DetailsFragment;
import app.misc.AppUtils;
import ke.CommentListResponse;
import app.streams.StreamLink;
import app.streams.StreamSource;
import app.servers.ServerGroup;

/**
 * Click handler whose untyped fields are read according to kind. Kind 0 opens the chosen link of a
 * response's first source in the VLC app and falls back to a market: intent for the VLC package if
 * no app can handle it. Any other kind opens the chosen link of a media item's first episode
 * through AppUtils.openVlc. Both paths hide the dialog afterwards.
 */
public final class VlcOrCastClickListener implements View.OnClickListener {
    /**
     * 0 casts first and second to PlaybackSourceObserver and CommentListResponse; any other value
     * casts them to DetailsItemHolder and Media. A mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final int index;
    public final Dialog dialog;

    public VlcOrCastClickListener(Object first, Object second, int index, Dialog dialog, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                Dialog dm = dialog;
                AnimeDetailsActivity.PlaybackSourceObserver observer = (AnimeDetailsActivity.PlaybackSourceObserver) first;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                CommentListResponse response = (CommentListResponse) second;
                // Only source 0 is used, and index selects its link; an index outside the link
                // list throws IndexOutOfBoundsException.
                intent.setDataAndType(Uri.parse(((StreamLink) ((StreamSource) response.getSources().get(0)).getLinks().get(index)).getLink()), "video/*");
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", ((StreamSource) response.getSources().get(0)).getName());
                intent.putExtra("poster", ((StreamSource) response.getSources().get(0)).getStillPath());
                Bundle bundle = new Bundle();
                AnimeDetailsActivity activity = observer.activity;
                iy_2.f(activity.settingsProvider, bundle, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                // The same header bundle is put under two extra keys so that a player reading
                // either key gets the headers.
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    activity.startActivity(intent);
                    // hide() runs only after startActivity returns, so when VLC is missing the
                    // exception skips it and the dialog stays visible.
                    dm.hide();
                } catch (ActivityNotFoundException e2) {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    android.support.v4.media.a_2.c("market://details?id=org.videolan.vlc", intent2, activity, intent2);
                }
                break;
            }

            default: {
                Context context = ((DetailsFragment.DetailsItemHolder) first).fragment.context;
                Media media = (Media) second;
                // Season 0 and its episode 0 are always used, and index selects the link. Empty
                // seasons or episodes make get(0) throw IndexOutOfBoundsException.
                AppUtils.openVlc(context, ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(index)).getLink(), (StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0));
                dialog.hide();
                break;
            }
        }
    }
}
