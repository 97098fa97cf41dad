package callbacks;

import android.app.Dialog;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.quareto.R;
import com.quareto.data.model.report.Report;

/**
 * The outcome of a sent report: closes the report dialog and confirms. kind tells the screens
 * apart (1 the series screen); they all do the same.
 */
public final class ReportResultObserver implements Observer<Report> {
    public final AppCompatActivity activity;
    public final Dialog dialog;
    public final int kind;

    public ReportResultObserver(AppCompatActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onChanged(Report report) {
        if (report == null) {
            return;
        }
        dialog.dismiss();
        Toast.makeText(activity, R.string.report_sent, Toast.LENGTH_SHORT).show();
    }
}
