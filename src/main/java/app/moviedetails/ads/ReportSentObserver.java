/*
 * Observes the result of sending a report. A non-null Report closes the report dialog and shows a
 * short confirmation message.
 */
package app.moviedetails.ads;

import android.app.Dialog;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.misc.AppUtils;

import com.quareto.R;
import com.quareto.data.model.report.Report;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

public final class ReportSentObserver implements Observer<Report> {

    public final MovieDetailsActivity activity;
    public final Dialog dialog;

    public ReportSentObserver(MovieDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onChanged(@Nullable Report report) {
        // A null value is ignored: the dialog stays open and no message is shown.
        if (report != null) {
            dialog.dismiss();
            AppUtils.showMessage(activity.getApplicationContext(), activity.getString(R.string.report_sent));
        }
    }
}
