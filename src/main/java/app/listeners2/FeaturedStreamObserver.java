package app.listeners2;

import com.quareto.data.local.entity.Media;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * A featured channel loaded from the server (FeaturedClickListener), played by its item
 * (DetailsItemHolder.play); a failed load is DetailsFragment's MediaLoadTask's.
 */
public final class FeaturedStreamObserver extends DisposableObserver<Media> {
    public final DetailsFragment.DetailsItemHolder holder;

    public FeaturedStreamObserver(DetailsFragment.DetailsItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNext(Media channel) {
        holder.play(channel, "streaming");
    }

    @Override
    public void onError(Throwable e) {
        new DetailsFragment.DetailsItemHolder.MediaLoadTask(holder, null).onError(e);
    }

    @Override
    public void onComplete() {
    }
}
