/*
 * Shows a short toast naming the title once a watchlist add returns. Method a casts its value to
 * WatchlistResponse and takes the context and media from the MediaLoadTask it was built with; the
 * other three methods do nothing.
 */
package app.listeners2;

import android.widget.Toast;

import watchlist.WatchlistResponse;
import app.listeners2.DetailsFragment.DetailsItemHolder.MediaLoadTask;

import org.jetbrains.annotations.NotNull;

public final class AddWatchlistObserver implements nq.j_2
{
    public final MediaLoadTask parentCallback;

    public AddWatchlistObserver(MediaLoadTask parentCallback)
    {
        this.parentCallback = parentCallback;
    }

    @Override
    public final void a(@NotNull Object value)
    {
        WatchlistResponse response = (WatchlistResponse) value;
        MediaLoadTask callback = parentCallback;
        // The title comes from the media's display title, and duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(callback.holder.outer.context, "Added " + callback.media.getDisplayTitle() + " To Watchlist", 0).show();
    }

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

    }
}
