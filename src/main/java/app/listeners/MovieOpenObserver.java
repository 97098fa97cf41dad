/*
 * Receives the movie fetched for a history entry and opens MovieDetailsActivity with it under the
 * "movie" extra, starting it from the loader's controller context. The start, error and completion
 * callbacks are empty, so a failed fetch opens nothing.
 */
package app.listeners;

import android.content.Intent;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

public final class MovieOpenObserver implements nq.j_2 {

    public final MovieStreamController.StreamLoader holder;

    public MovieOpenObserver(MovieStreamController.StreamLoader holder) {
        this.holder = holder;
    }

    @Override
    public final void b(@NotNull oq.b_2 d) {

    }

    @Override
    public final void a(@NotNull Object value) {
        // The value must be a Media entity; anything else fails this cast.
        Media movie = (Media) value;
        MovieStreamController.StreamLoader holder = this.holder;
        MovieStreamController controller = holder.outer;
        Intent intent = new Intent(controller.context, MovieDetailsActivity.class);
        intent.putExtra("movie", movie);
        controller.context.startActivity(intent);
    }

    @Override
    public final void onError(@NotNull Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
}
