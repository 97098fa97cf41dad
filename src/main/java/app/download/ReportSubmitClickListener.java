/*
 * Sends a report on an episode, using the text typed in a dialog's input field. The request runs
 * on the io scheduler and is observed on the main thread. A ConsumerObserver writes the returned
 * Report into the view model's reportData or passes errors to the view model, and the view model's
 * composite disposable holds it. The first click also registers a ReportResultObserver on
 * reportData, which receives that result and later ones.
 */
package app.download;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.quareto.data.model.report.Report;
import com.quareto.ui.seriedetails.SerieDetailsActivity;
import com.quareto.ui.viewmodels.SerieDetailViewModel;

import androidx.lifecycle.MutableLiveData;
import callbacks.ReportResultObserver;
import consumers.LiveDataValueConsumer;
import consumers.ViewModelErrorConsumer;
import io.reactivex.rxjava3.core.Observable;
import observers.ConsumerObserver;
import reactive.ReactiveUtils;
import schedulers.AppSchedulers;

public final class ReportSubmitClickListener implements View.OnClickListener {
    public final SerieDetailsActivity activity;
    public final EditText input;
    public final String episodeId;
    public final Dialog dialog;
    /**
     * Created on the first click and kept for the life of this listener.
     */
    private ReportResultObserver resultObserver;

    public ReportSubmitClickListener(SerieDetailsActivity activity, EditText input, String episodeId, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.episodeId = episodeId;
        this.dialog = dialog;
    }

    @Override

    public void onClick(View view) {

        input.getText();
        // Only a null Editable stops the request; empty text is still sent.
        if (input.getText() != null) {
            SerieDetailViewModel viewModel = activity.viewModel;
            String inputText = input.getText().toString();
            String userId = String.valueOf(viewModel.authManager.getUserInfo().getId());
            // subscribeOn moves the network call to the io scheduler, and observeOnMain delivers
            // its result on the main thread, where LiveData can be set.
            Observable<Report> reportRequest = ReactiveUtils.observeOnMain(viewModel.mediaRepository.api.sendReport(userId, episodeId, inputText).subscribeOn(AppSchedulers.io));
            MutableLiveData<Report> reportData = viewModel.reportData;
            ConsumerObserver observer = new ConsumerObserver<>(new LiveDataValueConsumer(reportData), new ViewModelErrorConsumer(viewModel));
            reportRequest.subscribe(observer);
            // Disposing the view model's composite disposable also cancels this request if it is
            // still running.
            viewModel.compositeDisposable.add(observer);
            // The null check means repeated clicks send repeated reports but add only one observer
            // to reportData.
            if (resultObserver == null) {
                resultObserver = new ReportResultObserver(activity, dialog, 1);
                // With the activity as LifecycleOwner, values arrive only while it is at least
                // started, and the observer is removed when it is destroyed.
                activity.viewModel.reportData.observe(activity, resultObserver);
            }
        }

    }

}
