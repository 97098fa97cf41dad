/*
 * Sends the text of a report box for a movie through the view model and, once a result lands in
 * the view model's report LiveData, hands it to ReportSentObserver. The result arrives through
 * DiscoverSearchCallback writing into that LiveData, and a one-shot observer forwards only a value
 * set after it was registered. At most one such observer is pending per listener; a new click
 * replaces it.
 */
package app.moviedetails.ads;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.viewmodels.MovieDetailViewModel;

import app.callbacks.DiscoverSearchCallback;
import app.callbacks.MovieDetailErrorListener;
import reactive.ReactiveUtils;
import schedulers.AppSchedulers;
import io.reactivex.rxjava3.core.Observable;
import observers.ConsumerObserver;

public final class ReportClickListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final EditText input;
    public final String movieId;
    public final Dialog dialog;
    /**
     * Holds the one-shot observer until it fires or a later click removes it.
     */
    private Observer pendingReportObserver;
    /**
     * True only while observe is running, so a value handed over during registration is skipped.
     */
    private boolean registeringReportObserver;

    /**
     * Instantiates a new Report click listener.
     *
     * @param movieDetailsActivity the movie details activity
     * @param reportEditText the report edit text
     * @param movieId the movie id
     * @param othersDiag the others diag
     */
    public ReportClickListener(final MovieDetailsActivity movieDetailsActivity, final EditText reportEditText, final String movieId, final Dialog othersDiag) {
        this.activity = movieDetailsActivity;
        this.input = reportEditText;
        this.movieId = movieId;
        this.dialog = othersDiag;
    }

    @Override public final void onClick(final View v) {

        input.getText();
        if (input.getText() != null) {

            MovieDetailViewModel viewModel = activity.movieDetailViewModel;
            String report = input.getText().toString();
            Observable disposable = ReactiveUtils.wrap(viewModel.mediaRepository.api.
                    sendReport(viewModel.settingsManager.getSettings().settingsKey, movieId,
                            report).subscribeOn(AppSchedulers.workerScheduler));
            ConsumerObserver consumer = new ConsumerObserver<>(new DiscoverSearchCallback(viewModel.report), new MovieDetailErrorListener(viewModel));
            disposable.subscribe(consumer);
            // Tracked in the view model's composite so the request is disposed along with the view
            // model's other work.
            viewModel.compositeDisposable.add(consumer);

            observeNextReport(activity.movieDetailViewModel.report, new ReportSentObserver(activity, dialog));
        }
    }

    private void observeNextReport(final LiveData report, final Observer target) {
        if (pendingReportObserver != null) {
            report.removeObserver(pendingReportObserver);
        }
        pendingReportObserver = new Observer() {
            @Override public void onChanged(final Object value) {
                // LiveData delivers its current value to a new observer at once, inside observe,
                // when the activity is started; that old value belongs to an earlier report, so it
                // is dropped here.
                if (registeringReportObserver) {
                    return;
                }
                // Removed before forwarding, so a later value, such as from the next report, does
                // not reach this target.
                report.removeObserver(this);
                pendingReportObserver = null;
                target.onChanged(value);
            }
        };
        registeringReportObserver = true;
        report.observe(activity, pendingReportObserver);
        registeringReportObserver = false;
    }
}
