// Stand-in for Google Play services: told the result of a pending call to a service.
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
