package app.listeners2;

import com.quareto.data.local.entity.Media;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * The featured item's loaded title, opened on its details screen: hands the result to
 * DetailsFragment's MediaLoadTask, under the name the featured row's click listener uses.
 */
public final class DetailsObserver extends DisposableObserver<Media> {
    public final DetailsFragment.DetailsItemHolder.MediaLoadTask task;

    public DetailsObserver(DetailsFragment.DetailsItemHolder holder) {
        this.task = new DetailsFragment.DetailsItemHolder.MediaLoadTask(holder, null);
    }

    @Override
    public void onNext(Media media) {
        task.onNext(media);
    }

    @Override
    public void onError(Throwable e) {
        task.onError(e);
    }

    @Override
    public void onComplete() {
        task.onComplete();
    }
}
