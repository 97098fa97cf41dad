/*
 * Gets the loaded movie for a GenericAdapter row and starts the movie details screen from the
 * adapter's context, or shows a short error toast if the load fails.
 */
package home;

import android.content.Intent;
import android.widget.Toast;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

import app.listeners2.GenericAdapter;
import io.reactivex.rxjava3.observers.DisposableObserver;

/** A home row's movie, loaded with its details (DownloadMediaClickListener): its details screen opens. */
public final class MovieOpenObserver extends DisposableObserver<Media> {
    public final GenericAdapter.PosterHolder holder;

    public MovieOpenObserver(GenericAdapter.PosterHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNext(Media movie) {
        // The whole Media object goes into the intent as the "movie" extra.
        holder.adapter.context.startActivity(new Intent(holder.adapter.context, MovieDetailsActivity.class).putExtra("movie", movie));
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(holder.adapter.context, R.string.error, Toast.LENGTH_SHORT).show();
    }

    /**
     * There is nothing to do here, because the single result is handled in onNext.
     */
    @Override
    public void onComplete() {
    }
}
