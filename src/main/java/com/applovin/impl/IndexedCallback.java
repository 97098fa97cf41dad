package com.applovin.impl;

import io.reactivex.rxjava3.functions.Consumer;

import logging.Logger2;

/**
 * The error side of the app's background tasks (app code parked under an SDK package name): the
 * failure is logged, with the kind of task that failed.
 */
public final class IndexedCallback implements Consumer<Throwable> {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Logger2.log.e("Task %d failed: %s", kind, error);
    }
}
