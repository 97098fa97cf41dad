package com.applovin.impl;

import io.reactivex.rxjava3.functions.Consumer;

import logging.Logger2;

/**
 * Error handler of the application's download-list subscription (app code parked under an SDK
 * package name): the failure is logged, the notifications stay as they were.
 */
public final class my_2 implements Consumer<Throwable> {

    @Override
    public void accept(Throwable error) {
        Logger2.tree.error("Download notifications stopped: %s", String.valueOf(error));
    }
}
