package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import java.util.UUID;

import downloads.DownloadTask;
import downloads.FinishedDownloadHandler;
import downloads.InfoRequest;
import status.StatusCodes;

/**
 * Two untyped slots whose types depend on the callback. Each method casts them, so the values
 * passed in must suit the interface that will be called.
 */
public final class a0_2 implements ListenerSet.IterationFinishedEvent, io.reactivex.rxjava3.functions.Consumer<Object> {
    public final Object b;
    public final Object c;

    public a0_2(Object first, Object second) {
        this.b = first;
        this.c = second;
    }

    /**
     * Listeners get the player held in c. The collector held in b keeps its event times to itself,
     * so the Events wrapper gets none.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object target, FlagSet flagSet) {
        ((AnalyticsListener) target).onEvents((Player) this.c, new AnalyticsListener.Events(flagSet, new android.util.SparseArray<>()));
    }

    @Override // Consumer
    public void accept(Object target) {
        DownloadInfo downloadInfo = (DownloadInfo) target;
        InfoRequest infoRequest = (InfoRequest) this.b;
        // Finished downloads are handed over directly, others restart their task if it is not pending
        if (StatusCodes.isFinished(downloadInfo.statusCode)) {
            FinishedDownloadHandler.handle(infoRequest.appContext, downloadInfo);
            return;
        }
        // c must be a UUID key of the task map. A missing task ends the call without any effect.
        DownloadTask task = infoRequest.tasks.get((UUID) this.c);
        if (task == null || infoRequest.pendingRequests.containsKey(this.c)) {
            return;
        }
        task.start();
    }
}
