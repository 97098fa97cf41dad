/*
 * Observes an Rx stream of Media and opens SerieDetailsActivity for each emitted item, using the
 * loader's outer controller context and storing the item under the extra key "movie".
 * Subscription, error and completion events are ignored, so a failing stream opens nothing and
 * reports nothing.
 */
package app.listeners;

import android.content.Intent;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

public final class SerieDetailsNavigator
        implements io.reactivex.rxjava3.core.Observer {

    public final MovieStreamController.StreamLoader loader;

    public SerieDetailsNavigator(
            MovieStreamController.StreamLoader loader) {

        this.loader = loader;
    }

    @Override
    public final void onNext(
            @org.jetbrains.annotations.NotNull Object obj) {

        // Every emitted value must be a Media; any other type throws ClassCastException.
        Media media = (Media) obj;

        Intent intent =
                new Intent(
                        loader.outer.context,
                        SerieDetailsActivity.class);

        intent.putExtra("movie", media);

        loader.outer.context.startActivity(intent);
    }

    @Override
    public final void onSubscribe(
            @org.jetbrains.annotations.NotNull io.reactivex.rxjava3.disposables.Disposable d) {

    }

    @Override
    public final void onError(
            @org.jetbrains.annotations.NotNull Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
}
