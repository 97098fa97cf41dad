package com.google.android.exoplayer2.source.hls;

import java.util.Set;

/**
 * When run, calls n on the stored sample stream wrapper; unlike the enable task, it sets no flag
 * first.
 */
public final class HlsWrapperInvalidateTask implements Runnable {
    public final HlsSampleStreamWrapper sampleStreamWrapper;

    public HlsWrapperInvalidateTask(HlsSampleStreamWrapper sampleStreamWrapper) {
        this.sampleStreamWrapper = sampleStreamWrapper;
    }

    @Override
    public final void run() {
        Set<Integer> set = HlsSampleStreamWrapper.a0;
        this.sampleStreamWrapper.n();
    }
}
