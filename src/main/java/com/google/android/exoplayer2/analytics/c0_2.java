/*
 * Supplies a new random id: 12 bytes from the shared random source, Base64 encoded as 16 URL-safe
 * characters without line breaks.
 */
package com.google.android.exoplayer2.analytics;

import android.util.Base64;

import com.google.common.base.Supplier;

public final class c0_2 implements Supplier {
    @Override // com.google.common.base.Supplier
    public final Object get() {
        byte[] bytes = new byte[12];
        DefaultPlaybackSessionManager.j.nextBytes(bytes);
        return Base64.encodeToString(bytes, 10);
    }
}
