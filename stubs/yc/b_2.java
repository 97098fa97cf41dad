// Thin layer over com.jaredrummler:android-device-names (DeviceName) under the minified name the
// app's code uses: c_2 = DeviceName.Request, a_2 = its Callback (handed the device only),
// b_3 = DeviceInfo with a() = getName() and d = model.
package yc;

import android.content.Context;
import android.os.Build;

import com.jaredrummler.android.device.DeviceName;

public final class b_2 {
    private b_2() {
    }

    /** Called on the main thread with the device that the request found. */
    public interface a_2 {
        void a(b_3 device);
    }

    /** The device's market name (a()) and model (d). */
    public static final class b_3 {
        public final DeviceName.DeviceInfo info;
        public final String d;

        public b_3(DeviceName.DeviceInfo info) {
            this.info = info;
            this.d = info.model;
        }

        public String a() {
            return info.getName();
        }
    }

    /** A device-name request for this device. */
    public static final class c_2 {
        private final DeviceName.Request request;

        public c_2(Context context) {
            request = DeviceName.with(context);
        }

        public void a(a_2 callback) {
            request.request((info, error) -> callback.a(new b_3(info != null ? info
                    : new DeviceName.DeviceInfo(Build.MANUFACTURER, DeviceName.getDeviceName(), Build.DEVICE, Build.MODEL))));
        }
    }
}
