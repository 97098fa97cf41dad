package app.devices;

import com.quareto.ui.devices.UserDevicesManagement;

/**
 * The devices screen's request for this device's name: handed to the device-name lookup (as
 * app.callbacks.ActionHandler's target), it gives the screen whose account the device is saved and
 * registered for.
 */
public final class DevicesCallback {
    public final UserDevicesManagement activity;

    public DevicesCallback(UserDevicesManagement activity) {
        this.activity = activity;
    }
}
