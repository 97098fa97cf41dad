package com.applovin.impl.sdk.ad;

import app.listeners3.UserInfoObserver;
import app.misc.DeviceUtils;

import com.quareto.ui.settings.SettingsActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import logging.Logger2;

/**
 * The device-name callback of the settings screen's device check (an R8 lambda parked in this
 * package). kind 7: once the device's name is known, this device is registered with the signed-in
 * account (its serial number, model and name), as sign-in does when the settings ask for the check.
 */
public final class f_2 implements yc.b_2.a_2 {
    public final Object owner;
    public final int kind;

    public f_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void a(yc.b_2.b_3 device) {
        switch (kind) {
            case 7: {
                SettingsActivity activity = ((UserInfoObserver) owner).activity;
                activity.animeRepository.apiService.addDevice(DeviceUtils.getDeviceId(activity), device.d, device.a())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(user -> Logger2.log.d("device registered: %s", device.a()),
                                error -> Logger2.log.e("device not registered: %s", error.getMessage()));
                return;
            }
            default:
                throw new IllegalStateException("f_2 kind " + kind);
        }
    }
}
