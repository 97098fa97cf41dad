// Stand-in for the Facebook SDK's GraphRequestBatch (sign-in, not served): a batch of Graph API
// requests; Callback is told when it completes, OnProgressCallback of its upload progress.
package com.facebook;

public class GraphRequestBatch {

    public interface Callback {
        void onBatchCompleted(GraphRequestBatch batch);
    }

    public interface OnProgressCallback extends Callback {
        void onBatchProgress(GraphRequestBatch batch, long current, long max);
    }
}
