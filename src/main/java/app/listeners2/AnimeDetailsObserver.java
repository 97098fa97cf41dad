/*
 * Opens the anime details screen for a loaded title: a casts its value to Media and starts
 * AnimeDetailsActivity from the adapter's context. The other three methods are empty, so a failure
 * shows nothing to the user.
 */
package app.listeners2;

import android.content.Intent;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

public final class AnimeDetailsObserver implements nq.j_2
{
    public final FeaturedAdapter.HolderInner holder;

    public AnimeDetailsObserver(FeaturedAdapter.HolderInner holder)
    {
        this.holder = holder;
    }

    @Override
    public final void a(@NotNull Object value)
    {
        Media media = (Media) value;
        FeaturedAdapter.HolderInner h = holder;
        Intent intent = new Intent(h.outer.context, AnimeDetailsActivity.class);
        // Any code reading this intent must use the key movie to get the title back.
        intent.putExtra("movie", media);
        h.outer.context.startActivity(intent);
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
