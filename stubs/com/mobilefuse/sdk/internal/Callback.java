// Stand-in for the MobileFuse SDK's internal Callback (not served): one value handed back.
package com.mobilefuse.sdk.internal;

public interface Callback<T> {
    void call(T value);
}
