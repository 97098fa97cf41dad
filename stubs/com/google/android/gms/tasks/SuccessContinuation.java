// Stand-in for Google Play services' SuccessContinuation (not served): the next step run on a
// successful Task's result.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
