package movies;

import android.widget.Toast;

import app.ads.PlayerMovieListAdapter;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The stream of a movie picked in the player's movie list: plays it in the player
 * (PlayerMovieListAdapter.playMedia), or says that it could not be loaded.
 */
public final class StreamObserver implements Observer<Media> {
    public final PlayerMovieListAdapter.PlayerMovieViewHolder holder;

    public StreamObserver(PlayerMovieListAdapter.PlayerMovieViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Media media) {
        PlayerMovieListAdapter.playMedia(holder.outer, media);
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(holder.outer.context, R.string.stream_not_loaded, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
