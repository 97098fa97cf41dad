package app.details;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.animes.AnimeDetailsActivity;
import app.listeners2.DetailsFragment;
import app.listeners2.RecyclerHolder;
import app.listeners2.SeasonHolder;
import app.misc.AppUtils;
import app.quality.QualityOption;
import app.servers.ServerGroup;
import app.streams.StreamSource;

import java.util.ArrayList;

/**
 * The two constructors fill text and extra in different slots. The first stores its String as text
 * and its third argument as extra. The second puts its third argument in text and its second in
 * extra. The mode must match the constructor used.
 */
public final class MultiActionListener implements View.OnClickListener {
    public final Object holder;
    public final Object text;
    public final Object extra;
    public final KeyEvent.Callback target;
    public final int mode;

    public MultiActionListener(RecyclerView.ViewHolder e02, String str, Object seasonInner, Dialog dialog, int i) {
        this.mode = i;
        this.holder = e02;
        this.text = str;
        this.extra = seasonInner;
        this.target = dialog;
    }

    public MultiActionListener(Object detailsItemHolder, Object networkResponse, Object streamSource, KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.holder = detailsItemHolder;
        this.extra = networkResponse;
        this.text = streamSource;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent.Callback target = this.target;
        Object text = this.text;
        Object extra = this.extra;
        Object holder = this.holder;
        switch (this.mode) {
            // Mode 0: holder is the activity, extra is the input field and text is the second
            // addComment argument. Target is the comment RecyclerView.
            case 0: {
                int i = AnimeDetailsActivity.NO_FLAGS;
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) holder;
                animeDetailsActivity.getClass();
                EditText editText = (EditText) extra;
                // Only an empty field is blocked; whitespace alone still counts as text and is
                // sent.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    animeDetailsActivity.animeRepository.requestInterface.addAnimeComment((String) text, editText.getText().toString()).subscribeOn(schedulers.AppSchedulers.COMPUTATION).observeOn(mainthread.MainScheduler.mainThread()).subscribe(new CommentSubmitObserver(animeDetailsActivity, editText, (String) text, (RecyclerView) target));
                } else {
                    AppUtils.showMessage(animeDetailsActivity.getApplicationContext(), animeDetailsActivity.getString(R.string.type_comment));
                }
                return;
            }
            // Mode 1 receives the stream URL directly in text, so no quality list lookup happens.
            case 1: {
                AdController.AdHost adHost = (AdController.AdHost) holder;
                StreamSource streamSource = (StreamSource) extra;
                AppUtils.streamSourceInMxPlayer(adHost.outer.context, (String) text, streamSource);
                ((Dialog) target).hide();
                return;
            }
            // Mode 2 opens the second player with the first stream of the media's first server
            // group. Throws if either list is empty.
            case 2: {
                DetailsFragment.DetailsItemHolder detailsItemHolder = (DetailsFragment.DetailsItemHolder) holder;
                AppUtils.streamSourceInMxPlayer(detailsItemHolder.outer.context, (String) text, (StreamSource) ((ServerGroup) ((Media) extra).getSeasons().get(0)).getEpisodes().get(0));
                ((Dialog) target).hide();
                return;
            }
            // Mode 3 and the default both open the first quality option from extra. An empty list
            // throws.
            case 3: {
                SeasonHolder seasonHolder = (SeasonHolder) holder;
                AppUtils.streamMediaInMxPlayer(seasonHolder.itemHolder.outer.context, ((QualityOption) ((ArrayList) extra).get(0)).url, (Media) text);
                ((Dialog) target).hide();
                return;
            }
            default: {
                RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
                Context context = recyclerHolder.viewHolder.outer.context;
                String str = ((QualityOption) ((ArrayList) extra).get(0)).url;
                AppUtils.streamEpisodeInMxPlayer(context, str, (LatestEpisodes) text);
                ((Dialog) target).hide();
                return;
            }
        }
    }
}
