package com.criteo.publisher;

import java.util.concurrent.Callable;

import app.home.HomeFragment2;

/**
 * Deletes all the home screen's notifications (run in the background by the notification
 * dialog's "clear all"; R8 parked it under this package).
 */
public final class k0_2 implements Callable<Object> {
    public final HomeFragment2 fragment;

    public k0_2(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call() {
        fragment.notificationStore.deleteAll();
        return Boolean.TRUE;
    }
}
