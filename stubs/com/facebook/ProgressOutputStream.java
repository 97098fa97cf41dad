// Stand-in for the Facebook SDK's ProgressOutputStream (not served): the upload of a request batch,
// with the bytes written so far and in all; a(callback, stream) is the step it posts to report
// that progress to the batch's callback.
package com.facebook;

public class ProgressOutputStream {
    public final GraphRequestBatch requests;
    public long batchProgress;
    public long maxProgress;

    public ProgressOutputStream(GraphRequestBatch requests, long maxProgress) {
        this.requests = requests;
        this.maxProgress = maxProgress;
    }

    public static void a(GraphRequestBatch.OnProgressCallback callback, ProgressOutputStream stream) {
        callback.onBatchProgress(stream.requests, stream.batchProgress, stream.maxProgress);
    }
}
