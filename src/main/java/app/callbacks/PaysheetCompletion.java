package app.callbacks;

import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.paypal.pyplcheckout.data.repositories.featureflag.OnSdkFeaturesQueryComplete;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;

import downloads.CompletedDownloadHandler;
import downloads.CompletionNotifier;

import handlers.ErrorConsumer;

import reactive.ValueConsumer;

import status.StatusCodes;

import watchlist.WatchlistResponse;

/**
 * index only affects accept. 0 posts the watchlist response to owner. Any other index treats owner
 * as a CompletedDownloadHandler and the value as a download update. The other methods ignore
 * index.
 */
public final class PaysheetCompletion implements ValueConsumer, com.criteo.publisher.s_2.a_2, OnSdkFeaturesQueryComplete, ErrorConsumer {
    public final int index;
    public final Object owner;

    public PaysheetCompletion(Object obj, int i) {
        this.index = i;
        this.owner = obj;
    }

    @Override // reactive.ValueConsumer
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                WatchlistResponse watchlistResponse = (WatchlistResponse) obj;
                ((androidx.lifecycle.p0_2) this.owner).postValue(watchlistResponse);
                return;
            default:
                DownloadInfo downloadInfo = (DownloadInfo) obj;
                CompletedDownloadHandler handler = (CompletedDownloadHandler) this.owner;
                handler.getClass();
                int i = downloadInfo.statusCode;
                // Only finished status codes trigger the completion notice. Running or failed
                // updates pass without effect, so repeated finished updates notify again.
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
