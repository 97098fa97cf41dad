/*
 * Handles clicks for four unrelated screens, with mode choosing how target and data are cast. Mode
 * 0 reopens a watch-history entry by fetching its movie, series or anime on the io scheduler and
 * navigating from the result on the main scheduler. Mode 1 dismisses a snackbar and swaps the
 * anime details screen for login. Mode 2 fetches a featured item for DetailsObserver. Any other
 * mode opens series details for a Media entity directly.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.featureds.Featured;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.login.LoginActivity;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import app.listeners2.DetailsFragment;
import app.listeners2.DetailsObserver;
import app.listeners2.GenericAdapter;
import mainthread.MainScheduler;
import reactive.ReactiveUtils;
import schedulers.AppSchedulers;

public final class MultiClickListener implements View.OnClickListener {
    public final Object target;
    public final Object data;
    public final int mode;

    public MultiClickListener(int i, Object id, Object snackbar) {
        this.mode = i;
        this.target = id;
        this.data = snackbar;
    }

    @Override
    public final void onClick(View view) {

        Object snackbar = this.data;
        Object id = this.target;

        switch (this.mode) {

            case 0: {
                MovieStreamController.StreamLoader loader = (MovieStreamController.StreamLoader) id;
                History history = (History) snackbar;

                // The history entry's type picks which details screen to load
                String type = history.type;

                // Types are compared as strings: "0" fetches a movie stream, "1" a series and
                // "anime" an anime. Putting the constant first keeps a null type from throwing,
                // and any other value does nothing.
                if ("0".equals(type)) {
                    MovieStreamController controller = loader.outer;
                    // The token read from the current settings goes with the movie request, and
                    // MovieOpenObserver opens the details screen from the result.
                    controller.mediaRepository.api.getMediaStream(history.getId(), controller.apiService.getSettings().token)
                            .subscribeOn(AppSchedulers.io)
                            .observeOn(MainScheduler.mainThread())
                            .subscribe(new MovieOpenObserver(loader));
                    return;
                }

                if ("1".equals(type)) {
                    MovieStreamController controller = loader.outer;
                    controller.mediaRepository.fetchSerie(history.getId())
                            .subscribeOn(AppSchedulers.io)
                            .observeOn(MainScheduler.mainThread())
                            .subscribe(new SerieDetailsNavigator(loader));
                    return;
                }

                if ("anime".equals(type)) {
                    MovieStreamController controller = loader.outer;
                    controller.animeRepository.fetchAnime(history.getId())
                            .subscribeOn(AppSchedulers.io)
                            .observeOn(MainScheduler.mainThread())
                            .subscribe(new AnimeDetailsNavigator(loader));
                }

                return;
            }
            case 1: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) id;
                Snackbar headers = (Snackbar) snackbar;

                int flag = AnimeDetailsActivity.NO_FLAGS;

                // The snackbar is dismissed first; finish() then removes the anime screen, so
                // going back after login does not return to it.
                headers.dismiss();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                return;
            }
            case 2: {
                DetailsFragment.DetailsItemHolder holder = (DetailsFragment.DetailsItemHolder) id;
                Featured featured = (Featured) snackbar;

                // The featured id is converted to a string for the repository, and the
                // io-subscribed request is wrapped by ReactiveUtils.observeOnMain before
                // DetailsObserver receives it.
                ReactiveUtils.observeOnMain(holder.fragment.featuredRepository.fetchFeatured(String.valueOf(featured.getId()))
                        .subscribeOn(AppSchedulers.io))
                        .subscribe(new DetailsObserver(holder));
                return;
            }
            default: {
                GenericAdapter adapter = (GenericAdapter) id;
                Media media = (Media) snackbar;

                // No fetch is needed here; the Media already in hand is passed as the "movie"
                // extra.
                Intent navIntent = new Intent(adapter.context, SerieDetailsActivity.class);
                navIntent.putExtra("movie", media);
                adapter.context.startActivity(navIntent);
            }
        }
    }
}
