/*
 * Observes a result that is expected to be a Media and opens SerieDetailsActivity for it, using
 * the adapter's context. The subscription, completion and error callbacks are empty, so a failure
 * opens nothing and shows nothing.
 */
package app.listeners2;

import android.content.Intent;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

public final class SerieDetailsObserver  implements nq.j_2 {
    private final EpisodesAdapter.SeasonInner holder;

    public SerieDetailsObserver(EpisodesAdapter.SeasonInner holder) {
        this.holder = holder;
    }

    @Override
    public final void a(@NotNull Object o) {
        // Any value that is not a Media throws ClassCastException here.
        Media item = (Media) o;
        Intent intent = new Intent(holder.adapter.context, SerieDetailsActivity.class);
        // The details screen receives the item under the "movie" key.
        intent.putExtra("movie", item);
        holder.adapter.context.startActivity(intent);
    }

    @Override
    public final void b(@NotNull oq.b_2 disposable) {

    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(@NotNull Throwable e) {

    }
}
