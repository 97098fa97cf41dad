/*
 * Sends the text typed into the report dialog as a report on one media item. The message is posted
 * with the user's access token on the IO scheduler. The response lands in the view model's
 * reportData, and a ReportSubmittedObserver registered on that LiveData then closes the dialog and
 * confirms to the user.
 */
package com.quareto.ui.streaming;

import app.callbacks.DiscoverSearchCallback;
import app.callbacks.TabConfigurator;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import async.AsyncHelper;

import com.quareto.data.model.report.Report;
import com.quareto.ui.viewmodels.StreamingDetailViewModel;

import java.util.Objects;

import reactive.AsyncCall;

import schedulers.AppSchedulers;

import observers.ConsumerObserver;

public final class ReportSubmitClickListener implements View.OnClickListener
{
    /**
     * The dialog's text field whose contents become the report message.
     */
    public final EditText reportInput;
    public final StreamingetailsActivity activity;
    public final Dialog dialog;
    public final String mediaId;
    
    public ReportSubmitClickListener(final StreamingetailsActivity activity, final EditText reportInput, final String mediaId, final Dialog dialog) {
        this.activity = activity;
        this.reportInput = reportInput;
        this.mediaId = mediaId;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view) {
        final int flag = StreamingetailsActivity.DEFAULT_FLAG;
        final StreamingetailsActivity activity = this.activity;
        activity.getClass();
        final EditText reportInput = this.reportInput;
        reportInput.getText();
        // Only a null Editable is skipped. An empty string is still sent as the message.
        if (reportInput.getText() != null) {
            final StreamingDetailViewModel viewModel = activity.streamingDetailViewModel;
            final String message = reportInput.getText().toString();
            // getToken() must be non-null, because its accessToken is read without a check.
            final String token = viewModel.tokenManager.getToken().accessToken;
            // The request runs on IO and its result is delivered on the main thread. mediaId is
            // passed exactly as given to the constructor.
            final AsyncCall call = AsyncHelper.onMainThread(viewModel.repository.api.report(token, this.mediaId, message).subscribeOn(AppSchedulers.IO));
            final MutableLiveData<Report> reportData = viewModel.reportData;
            Objects.requireNonNull(reportData);
            // Successful responses are written to reportData through DiscoverSearchCallback, and
            // errors go to TabConfigurator.
            final DiscoverSearchCallback valueConsumer = new DiscoverSearchCallback(reportData);
            final TabConfigurator errorConsumer = new TabConfigurator(viewModel);
            final ConsumerObserver consumerObserver = new ConsumerObserver<>(valueConsumer, errorConsumer);
            call.subscribe(consumerObserver);
            // Registering with compositeDisposable lets the view model cancel the request when it
            // is cleared.
            viewModel.compositeDisposable.add(consumerObserver);
            // Each click registers a new observer bound to the activity's lifecycle. Since
            // LiveData replays its current value, an earlier Report already held in reportData
            // reaches the new observer immediately.
            activity.streamingDetailViewModel.reportData.observe(activity, new ReportSubmittedObserver(activity, this.dialog));
        }
    }
}
