package app.listeners2;

import com.quareto.data.local.entity.Media;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * The featured item's loaded title, played by its item (DetailsItemHolder.play, with the title's
 * type) on the main thread, as the request answers on its own; a premium title, for a user who is
 * not, shows the premium dialog instead (MediaLinkCallback's gate). A failed load is
 * DetailsFragment's MediaLoadTask's.
 */
public final class DetailsObserver extends DisposableObserver<Media> {
    public final DetailsFragment.DetailsItemHolder holder;
    public final DetailsFragment.DetailsItemHolder.MediaLoadTask task;
    private final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());

    public DetailsObserver(DetailsFragment.DetailsItemHolder holder) {
        this.holder = holder;
        this.task = new DetailsFragment.DetailsItemHolder.MediaLoadTask(holder, null);
    }

    @Override
    public void onNext(Media media) {
        main.post(() -> {
            if (media.getPremium() == 1 && com.applovin.impl.lz_2.c(holder.fragment.authManager) != 1) {
                app.misc.AppDialogs.showPremiumDialog(holder.fragment.context);
            } else {
                holder.play(media, media.getType() == null ? "movie" : media.getType());
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        main.post(() -> task.onError(e));
    }

    @Override
    public void onComplete() {
        task.onComplete();
    }
}
