/*
 * Handles the reply to a posted comment: it hides the keyboard, confirms the send, clears the
 * input and reloads the movie's comments. Two reloads run, one through the activity's repository
 * to CommentReloadObserver on the main thread and one through the view model that writes into its
 * comments LiveData. A fresh CommentListObserver then replaces every observer the activity had on
 * that LiveData, so the list refreshes from the reloaded value.
 */
package app.moviedetails.ads;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.misc.AppUtils;
import app.callbacks.ConfigFetchHandler2;
import app.callbacks.MovieDetailErrorListener;

import com.quareto.R;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.viewmodels.MovieDetailViewModel;

import org.jetbrains.annotations.NotNull;

import app.api.CommentApi.CommentResponse;
import mainthread.MainScheduler;
import observers.ConsumerObserver;
import reactive.ReactiveUtils;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import schedulers.AppSchedulers;

public final class CommentSubmitObserver implements Observer {
    public final CommentsObserver observer;
    public final EditText input;
    public final String movieId;
    public final RecyclerView list;

    /**
     * Instantiates a new Comment submit observer.
     *
     * @param observer the observer
     * @param input the input
     * @param movieId the movie id
     * @param recyclerView the recycler view
     */
    public CommentSubmitObserver(CommentsObserver observer, EditText input, String movieId, RecyclerView recyclerView) {
        this.observer = observer;
        this.input = input;
        this.movieId = movieId;
        this.list = recyclerView;
    }

    @Override public final void onSubscribe(@NotNull final io.reactivex.rxjava3.disposables.Disposable disposable) {/*Unused*/}

    @SuppressLint("NotifyDataSetChanged")
    @Override public final void onNext(@NotNull final Object o) {
        CommentResponse response = (CommentResponse) o;
        MovieDetailsActivity activity = observer.activity;

        // getCurrentFocus is null when no view has focus, and then there is no window token to
        // hide the keyboard from.
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) activity.getSystemService("input_method"))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        AppUtils.showMessage(activity.getApplicationContext(), activity.getString(R.string.comment_sent));
        input.setText(null);


        // Integer.parseInt throws NumberFormatException if movieId is not a decimal integer.
        activity.mediaRepository.api.getMovieComments( Integer.parseInt(movieId), activity.settings.getSettings().settingsKey)
                .subscribeOn(AppSchedulers.ioScheduler).observeOn(MainScheduler.mainThread()).subscribe(new CommentReloadObserver());
        {
            MovieDetailViewModel viewModel = activity.movieDetailViewModel;
            Observable disposable = ReactiveUtils.wrap(viewModel.mediaRepository.api.getMovieComments( Integer.parseInt(movieId), viewModel.settingsManager.getSettings().settingsKey)
                    .subscribeOn(AppSchedulers.workerScheduler));
            ConsumerObserver consumer = new ConsumerObserver<>(new ConfigFetchHandler2(viewModel.comments),
                    new MovieDetailErrorListener(viewModel));
            disposable.subscribe(consumer);
            // Adding the consumer to the view model's composite lets that container dispose the
            // request together with the view model's other subscriptions.
            viewModel.compositeDisposable.add(consumer);
        }

        // Removing first keeps one list observer per submit instead of piling one up for each
        // comment sent.
        activity.movieDetailViewModel.comments.removeObservers(activity);
        activity.movieDetailViewModel.comments.observe(activity, new CommentListObserver(this, list));



    }

    @Override public final void onError(@NotNull final Throwable e) {/*Unused*/}

    @Override public final void onComplete() {/*Unused*/}
}
