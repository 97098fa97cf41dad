package com.google.android.exoplayer2.source.hls;

/**
 * When run, sets flag E on the stored sample stream wrapper and then calls its n method.
 */
public final class HlsWrapperEnableTask implements Runnable {
    public final HlsSampleStreamWrapper sampleStreamWrapper;

    public HlsWrapperEnableTask(HlsSampleStreamWrapper sampleStreamWrapper) {
        this.sampleStreamWrapper = sampleStreamWrapper;
    }

    @Override
    public final void run() {
        HlsSampleStreamWrapper hlsSampleStreamWrapper = this.sampleStreamWrapper;
        // The flag is written before n is called; reversing the order would change the state n
        // runs with.
        hlsSampleStreamWrapper.E = true;
        hlsSampleStreamWrapper.n();
    }
}
