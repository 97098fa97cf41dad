package app.devices;

import com.quareto.data.model.auth.UserAuthInfo;

import io.reactivex.rxjava3.observers.DisposableObserver;

import logging.Logger2;

/**
 * The outcome of registering this device from the devices screen (api addDevice): the account's
 * devices as the server now holds them, or why it refused; both are logged.
 */
public final class AddDeviceObserver extends DisposableObserver<UserAuthInfo> {

    @Override
    public void onNext(UserAuthInfo info) {
        int count = info.getDevices() == null ? 0 : info.getDevices().size();
        Logger2.log.d("Device registered; the account has %d device(s)", count);
    }

    @Override
    public void onError(Throwable e) {
        Logger2.log.e("Device not registered: %s", e.getMessage());
    }

    @Override
    public void onComplete() {
        dispose();
    }
}
