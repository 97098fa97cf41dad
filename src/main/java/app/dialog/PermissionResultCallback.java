/*
 * Turns the result map of a multiple-permission request into listener calls. Storage is reported
 * only when that permission was requested. Notifications are reported every time below API 33, and
 * on later versions only when requested.
 */
package app.dialog;

import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import com.quareto.R;

import java.util.Map;
import java.util.regex.Pattern;

import app.media.MediaDefaults;
import app.settings.prefs.SettingsStore;

public final class PermissionResultCallback implements ActivityResultCallback {

    public final PermissionManager permissionManager;
    public final PermissionManager.PermissionResultListener callback;
    public final ComponentActivity activity;

    public PermissionResultCallback(PermissionManager permissionManager, PermissionManager.PermissionResultListener callback, ComponentActivity activity) {
        this.permissionManager = permissionManager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object grantedResults) {

        // Maps each requested permission name to whether it was granted; a permission that was not
        // requested is absent, so its lookup gives null.
        Map result = (Map) grantedResults;

        Boolean storage = (Boolean) result.get("android.permission.WRITE_EXTERNAL_STORAGE");

        Boolean notification;
        // Below API 33 notifications need no runtime permission and count as granted. On 33 and
        // later, a null result skips the notification call.
        if (Build.VERSION.SDK_INT >= 33) {
            notification = (Boolean) result.get("android.permission.POST_NOTIFICATIONS");
        } else {
            notification = Boolean.TRUE;
        }

        // The null check also guards the unboxing of storage in the call below.
        if (storage != null) {
            // Only touches the static field; the value is not used
            Pattern pattern = MediaDefaults.PATTERN;
            // The second argument is whether a rationale should be shown; false after a denial can
            // mean the user chose not to be asked again.
            callback.onStorageResult(storage, ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE"));
        }
        if (notification != null) {
            SettingsStore store = permissionManager.preferences;
            String key = store.context.getString(R.string.pref_key_ask_notification_permission);
            // The stored value is read but not used
            store.prefs.getBoolean(key, true);
            // Unboxing is safe here because null was excluded by the check above.
            callback.onNotificationResult(notification);
        }
    }
}
