/*
 * Holds a source and a payload and acts as three unrelated callbacks. One is a queued task that
 * adds a Media item to the favorites DAO of a movie detail view model, one is a MobileFuse
 * fullscreen-ad close hook, and one is a vb_2.b_2 callback. Each method casts both fields to its
 * own types, so an instance fits only the callback it was built for.
 */
package app.callbacks;

import com.applovin.impl.vb_2;
import com.mobilefuse.sdk.AdController;
import com.mobilefuse.sdk.fullscreen.BaseContentController;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.viewmodels.MovieDetailViewModel;

import java.lang.ref.WeakReference;

import reactive.QueuedTask;

// This class contains multiple implementations:
// QueuedTask, vb_2.b_2, AdController.FullscreenAdBridge
public final class MovieDetailBridge implements QueuedTask, vb_2.b_2,
        AdController.FullscreenAdBridge {

    /**
     * Cast per method to the view model, the content controller or the vb_2.b_2 target, depending
     * on which callback this instance serves.
     */
    public final Object source;
    /**
     * Paired with source: the Media item, the content listener or the nested payload.
     */
    public final Object payload;

    public MovieDetailBridge(Object source, Object payload) {
        this.source = source;
        this.payload = payload;
    }

    @Override
    public void a(Object obj) {
        // vb_2.b_2
        vb_2.b_2 target = (vb_2.b_2) source;
        Object nestedPayload = payload;
        WeakReference ref = (WeakReference) obj;
        vb_2.d_2.b(target, nestedPayload, ref);
    }

    @Override
    public void onAdClosed() {
        // FullscreenAdBridge (MobileFuse)
        BaseContentController controller = (BaseContentController) source;
        Object listener = payload;
        BaseContentController.a(controller, (BaseContentController.ContentListener) listener);
    }

    @Override
    public void run() {
        // QueuedTask
        MovieDetailViewModel viewModel = (MovieDetailViewModel) source;
        Media media = (Media) payload;
        // The payload must be a Media here; any other type throws ClassCastException before the
        // DAO is reached.
        viewModel.mediaRepository.favoritesDao.add(media);
    }
}
