/*
 * Routes RxJava results and SDK completion signals to a stored owner, with `index` choosing the
 * branch in `accept`. Index 0 posts a watchlist response to a MutableLiveData; any other index
 * checks a download's status code and sends a completion notice only for finished downloads.
 * `complete` advances the PayPal paysheet to login once SDK feature flags are loaded, and `a_6`
 * forwards to a static method on the owner's class.
 */
package app.callbacks;

import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.paypal.pyplcheckout.data.repositories.featureflag.OnSdkFeaturesQueryComplete;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;

import downloads.CompletedDownloadHandler;
import downloads.CompletionNotifier;

import io.reactivex.rxjava3.functions.Consumer;

import status.StatusCodes;

import watchlist.WatchlistResponse;

public final class PaysheetCompletion implements Consumer, com.criteo.publisher.s_2.a_2, OnSdkFeaturesQueryComplete {
    public final int index;
    public final Object owner;

    public PaysheetCompletion(Object obj, int i) {
        this.index = i;
        this.owner = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                WatchlistResponse watchlistResponse = (WatchlistResponse) obj;
                ((androidx.lifecycle.MutableLiveData) this.owner).postValue(watchlistResponse);
                return;
            // Any non-zero index treats the value as a DownloadInfo and the owner as a
            // completed-download handler.
            default:
                DownloadInfo downloadInfo = (DownloadInfo) obj;
                CompletedDownloadHandler handler = (CompletedDownloadHandler) this.owner;
                handler.getClass();
                int i = downloadInfo.statusCode;
                // Downloads whose status is not finished are ignored, so unfinished updates
                // produce no notice.
                if (StatusCodes.isFinished(i)) {
                    CompletionNotifier.notifyCompleted(handler.host, downloadInfo);
                }
                return;
        }
    }

    @Override // com.criteo.publisher.s_2.a_2
    public final Object a_6() {
        return com.criteo.publisher.s_2.o1((com.criteo.publisher.s_2) this.owner);
    }

    @Override // com.paypal.pyplcheckout.data.repositories.featureflag.OnSdkFeaturesQueryComplete
    public final void complete() {
        ((MainPaysheetViewModel) this.owner).proceedToLogin();
    }
}
