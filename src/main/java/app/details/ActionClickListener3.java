/*
 * Handles a click in one of five ways, chosen by the int type given at construction. The holder
 * and value are cast differently in each case. Types 0, 1 and 3 reach a context through the
 * holder, open SettingsActivity and then dismiss the Dialog passed as value. Type 2 opens a
 * Featured item's link with a VIEW intent. Any other type fetches an anime by id off the main
 * thread and hands the result to an AnimeResultObserver built on the holder.
 */
package app.details;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.DetailsFragment;
import app.listeners2.EpisodesAdapter;
import app.listeners2.FeaturedAdapter;
import com.quareto.R;
import com.quareto.data.local.entity.Animes;
import com.quareto.data.model.featureds.Featured;
import com.quareto.ui.settings.SettingsActivity;
import schedulers.AppSchedulers;
import animes.AnimeListAdapter;
import home.AnimeResultObserver;
import mainthread.MainScheduler;

public final class ActionClickListener3
        implements
        View.OnClickListener
{
    /**
     * Picks the branch in onClick: 0, 1, 2 and 3 have their own cases, and every other value falls
     * through to the anime fetch.
     */
    public final int type;
    /**
     * Must match the type: AdController.AdHost for 0, FeaturedAdapter.HolderInner for 1,
     * DetailsItemHolder for 2, SeasonInner for 3, AnimeViewHolder otherwise. A mismatch throws
     * ClassCastException on click, not at construction.
     */
    public final RecyclerView.ViewHolder holder;
    /**
     * A Dialog for types 0, 1 and 3, a Featured for type 2 and an Animes for any other type.
     */
    public final Object value;

    public ActionClickListener3(RecyclerView.ViewHolder holder, Object value, int type)
    {
        this.type = type;
        this.holder = holder;
        this.value = value;
    }

    @Override
    public void onClick(View view)
    {
        switch (this.type) {
            case 0:
                AdController controller = ((AdController.AdHost) this.holder).controller;
                controller.context.startActivity(new Intent(controller.context, SettingsActivity.class));
                ((Dialog) this.value).dismiss();
                return;
            case 1:
                FeaturedAdapter featuredAdapter = ((FeaturedAdapter.HolderInner) this.holder).adapter;
                featuredAdapter.context.startActivity(
                        new Intent(featuredAdapter.context, SettingsActivity.class)
                );
                ((Dialog) this.value).dismiss();
                return;
            case 2:
                DetailsFragment.DetailsItemHolder itemHolder = (DetailsFragment.DetailsItemHolder) this.holder;
                Featured featured = (Featured) this.value;
                // The null test comes first so isEmpty is never called on null. A missing or empty
                // link opens the URL stored in R.string.yobex instead.
                if (featured.getLink() == null || featured.getLink().isEmpty()) {
                    itemHolder.fragment.context.startActivity(
                            new Intent(
                                    "android.intent.action.VIEW", Uri.parse(itemHolder.fragment.context.getString(
                                    R.string.yobex))
                            )
                    );
                    return;
                } else {
                    itemHolder.fragment.context.startActivity(
                            new Intent("android.intent.action.VIEW", Uri.parse(featured.getLink()))
                    );
                    return;
                }
            case 3:
                EpisodesAdapter episodesAdapter = ((EpisodesAdapter.SeasonInner) this.holder).adapter;
                episodesAdapter.context.startActivity(new Intent(episodesAdapter.context, SettingsActivity.class));
                ((Dialog) this.value).dismiss();
                return;
            default:
                AnimeListAdapter.AnimeViewHolder itemViewHolder = (AnimeListAdapter.AnimeViewHolder) this.holder;
                // The fetch is subscribed on the IO scheduler and observed on the main thread, so
                // the observer can update the holder's views. The id comes from the Animes value.
                itemViewHolder.this$0.mediaRepository.fetchAnime(((Animes) this.value).getId())
                        .subscribeOn(AppSchedulers.IO)
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new AnimeResultObserver(itemViewHolder));
                return;
        }
    }
}
