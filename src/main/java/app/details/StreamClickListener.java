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
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.animes.AnimeDetailsActivity.PlaybackSourceObserver;
import ke.CommentListResponse;

public final class StreamClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Dialog dialog;
    public final Object media;
    /**
     * Position in the link list of the first source for kind 0, or of the first episode for other
     * kinds; an out-of-range value throws IndexOutOfBoundsException.
     */
    public final int index;
    public StreamClickListener(Object holder, Object media, int index, Dialog dialog, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.media = media;
        this.index = index;
        this.dialog = dialog;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (kind){
            case 0:{
                Dialog dialog = this.dialog;
                PlaybackSourceObserver playbackSourceObserver = (PlaybackSourceObserver) this.holder;
                Intent intent = new Intent("android.intent.action.VIEW");
                CommentListResponse commentListResponse = (CommentListResponse) this.media;
                // Only source 0 is used, so index 1 opens that source's second link.
                // setDataAndType sets the URI and the MIME type together, because setData alone
                // would clear the type.
                intent.setDataAndType(Uri.parse(commentListResponse.getSources().get(0).getLinks().get(this.index).getLink()), "video/*");
                // Naming the package sends the intent only to that app, so when the app is absent
                // the intent fails with ActivityNotFoundException instead of opening a chooser.
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", commentListResponse.getSources().get(0).getName());
                intent.putExtra("poster", commentListResponse.getSources().get(0).getStillPath());
                Bundle bundle = new Bundle();
                AnimeDetailsActivity animeDetailsActivity = playbackSourceObserver.activity;
                iy_2.f(animeDetailsActivity.settingsProvider, bundle, "User-Agent");
                // The header bundle is added under both keys so that either way of reading it
                // finds the same values.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    animeDetailsActivity.startActivity(intent);
                    // Runs only when the launch succeeds; on the store-page path the dialog stays
                    // visible.
                    dialog.hide();
                    return;
                } catch (ActivityNotFoundException e) {
                    // MX Player is not installed: open its store page instead
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    animeDetailsActivity.startActivity(intent2);
                    return;
                }
            }
            default:{
                DetailsFragment.DetailsItemHolder detailsItemHolder = (DetailsFragment.DetailsItemHolder) this.holder;
                DetailsFragment detailsFragment = detailsItemHolder.fragment;
                Context context = detailsFragment.context;
                Media media = (Media) this.media;
                // Always uses the first episode of the first season; an empty season or episode
                // list throws IndexOutOfBoundsException.
                AppUtils.openSourceStream(context, media.getSeasons().get(0).getEpisodes().get(0).getLinks().get(this.index).getLink(), media.getSeasons().get(0).getEpisodes().get(0), detailsFragment.settingsProvider);
                // Refers to the dialog field, because the local variable declared in kind 0 is
                // scoped to its own block.
                dialog.hide();
                return;
            }
        }
    }
}
