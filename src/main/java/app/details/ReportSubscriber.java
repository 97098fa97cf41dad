/*
 * Handles the RxJava result of sending a report. Each emitted value is cast to Report, then the
 * holder's dialog is dismissed and a report_sent toast is shown using the AdController's context.
 * Subscription, completion and errors are all ignored.
 */
package app.details;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.quareto.R;
import com.quareto.data.model.report.Report;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class ReportSubscriber
        implements
        Observer
{
    public final AdController.AdHost holder;
    public final Dialog dialog;

    public ReportSubscriber(AdController.AdHost holder, Dialog dialog)
    {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onNext(@NotNull Object t)
    {
        // The cast throws ClassCastException if the stream emits anything other than a Report.
        Report report = (Report) t;
        this.dialog.dismiss();
        Context context = this.holder.controller.context;
        Toast.makeText(context, context.getString(R.string.report_sent), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable)
    {
    }

    @Override
    public void onComplete()
    {
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onError(@NotNull Throwable throwable)
    {
    }
}
