/*
 * Once a non-null Report arrives on the observed LiveData, this closes the report dialog and shows
 * a short confirmation toast. A null value does nothing and leaves the dialog open.
 */
package com.quareto.ui.streaming;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.quareto.data.model.report.Report;

public final class ReportSubmittedObserver implements Observer
{
    public final Dialog dialog;
    public final StreamingetailsActivity activity;
    
    public ReportSubmittedObserver(final StreamingetailsActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public final void onChanged(final Object o) {
        final Report report = (Report)o;
        final int flag = StreamingetailsActivity.DEFAULT_FLAG;
        final StreamingetailsActivity activity = this.activity;
        activity.getClass();
        if (report != null) {
            this.dialog.dismiss();
            Toast.makeText(activity, "Your report has been submitted successfully", 0).show();
        }
    }
}
