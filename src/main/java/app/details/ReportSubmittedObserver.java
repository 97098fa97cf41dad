/*
 * Watches the result of submitting a report from the details screen. A non-null Report dismisses
 * the report dialog and shows a success toast. A null value does nothing, so the dialog stays
 * open.
 */
package app.details;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.quareto.data.model.report.Report;
import com.quareto.ui.animes.AnimeDetailsActivity;

public final class ReportSubmittedObserver implements Observer<Report> {
    public final AnimeDetailsActivity activity;
    public final Dialog dialog;

    public ReportSubmittedObserver(AnimeDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onChanged(Report r) {
        int flags = AnimeDetailsActivity.NO_FLAGS;
        AnimeDetailsActivity activity = this.activity;
        if (r != null) {
            this.dialog.dismiss();
            Toast.makeText(
                    activity,
                    "Your report has been submitted successfully",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}
