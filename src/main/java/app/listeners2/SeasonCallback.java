package app.listeners2;

import android.widget.Toast;

import com.quareto.R;
import com.quareto.data.local.entity.Media;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * The series a tapped featured item stands for, with its seasons: plays its first episode, or says
 * the title is not available when the request fails or the series has no episode yet.
 */
public final class SeasonCallback extends DisposableObserver<Media> {
    public final DetailsFragment.DetailsItemHolder holder;

    public SeasonCallback(DetailsFragment.DetailsItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNext(Media media) {
        if (media.getSeasons() == null || media.getSeasons().isEmpty()
                || media.getSeasons().get(0).getEpisodes() == null || media.getSeasons().get(0).getEpisodes().isEmpty()) {
            onError(new IllegalStateException("No episode in " + media.getId()));
            return;
        }
        holder.playMedia(media);
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(holder.fragment.context, R.string.stream_is_currently_not_available_for_this_media,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
