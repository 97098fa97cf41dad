/*
 * Acts as one of five callbacks for a single stored target, casting it per method. invoke reports
 * DRM keys loaded with the stored EventTime, call passes a string to MobileFuseOmniAd's static i,
 * the SDK-intercept listener passes an Events and status to the paysheet view model's static f,
 * accept posts an ImdbDetail, and execute hands a BMError and callback to a static a.
 */
package app.callbacks;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.mobilefuse.sdk.MobileFuseOmniAd;
import com.mobilefuse.sdk.internal.Callback;
import com.paypal.pyplcheckout.common.events.Events;
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.data.api.interfaces.Status;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;

import app.imdb.ImdbDetail;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.utils.BMError;

import io.reactivex.rxjava3.functions.Consumer;

public final class PaysheetCallbacks implements Consumer, ListenerSet.Event, Callback, SDKInterceptFinishListener, Executable {
    public final Object target;

    public PaysheetCallbacks(Object obj) {
        this.target = obj;
    }

    /**
     * Used when the target is an EventTime; each listener in the set gets the same event time.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onDrmKeysLoaded((AnalyticsListener.EventTime) this.target);
    }

    @Override // com.mobilefuse.sdk.internal.Callback
    public final void call(Object obj) {
        // The value is cast to String, so only a string result can be passed through.
        MobileFuseOmniAd.i((MobileFuseOmniAd) this.target, (String) obj);
    }

    @Override // com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptFinishListener
    public final void onSDKInterceptComplete(Status status) {
        MainPaysheetViewModel.f((Events) this.target, status);
    }

    /**
     * postValue can be called from a background thread; the value reaches observers on the main
     * thread, and if several posts come before dispatch, only the last one is delivered.
     */
    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        ((androidx.lifecycle.MutableLiveData) this.target).postValue((ImdbDetail) obj);
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object obj) {
        // Here the stored target is the error, and the callback arrives as the argument.
        io.bidmachine.b_2.d_2.a((BMError) this.target, (AdProcessCallback) obj);
    }
}
