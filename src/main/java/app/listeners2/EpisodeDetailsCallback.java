package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.quareto.R;
import com.quareto.data.local.entity.Media;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * The title of a tapped latest episode, fetched by the row: opens its details screen (seasons and
 * episodes), or says the title is not available when the request fails.
 */
public class EpisodeDetailsCallback extends DisposableObserver<Media> {
    public final ChannelAdapter.EpisodeViewHolder holder;
    /** The details screen that opens. */
    private final Class<?> screen;

    public EpisodeDetailsCallback(ChannelAdapter.EpisodeViewHolder holder, Class<?> screen) {
        this.holder = holder;
        this.screen = screen;
    }

    @Override
    public void onNext(Media media) {
        Context context = holder.itemView.getContext();
        context.startActivity(new Intent(context, screen).putExtra("movie", media));
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(holder.itemView.getContext(), R.string.stream_is_currently_not_available_for_this_media,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
