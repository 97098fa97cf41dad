/*
 * Prepares a launcher that asks for several permissions at once and routes the result through
 * PermissionResultCallback to the given listener. It also records the notification-permission
 * preference. The launcher is registered in the constructor because registerForActivityResult must
 * be called before the activity reaches STARTED, so this object has to be created early, for
 * example in onCreate.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.quareto.R;

import app.dialogs.DialogFactory;
import app.settings.DownloadSettingsFactory;
import app.settings.prefs.SettingsStore;

public final class PermissionManager {

    public final SettingsStore preferences;
    public final Context context;
    /**
     * Launched with an array of permission names; its result is a map from each name to whether it
     * was granted.
     */
    public final ActivityResultLauncher<String[]> launcher;

    public PermissionManager(@NonNull ComponentActivity activity, @NonNull PermissionManager.PermissionResultListener callback) {
        context = activity.getApplicationContext();
        preferences = DownloadSettingsFactory.getSettings(context);
        launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(PermissionManager.this, callback, activity));
    }

    /**
     * Acts only on API 33 and later, where notifications need a runtime permission. It passes the
     * negation of value for the ask-notification-permission key, so true stores false.
     */
    public void setAskNotificationPermission(boolean value) {
        if (Build.VERSION.SDK_INT >= 33) {
            SettingsStore store = preferences;
            SharedPreferences.Editor editor = store.prefs.edit();
            DialogFactory.putBoolean(store.context, R.string.pref_key_ask_notification_permission, editor, !value);
        }
    }

    /**
     * Receives the outcome; the storage call's second argument is the rationale flag computed by
     * PermissionResultCallback.
     */
    public interface PermissionResultListener {

        void onNotificationResult(boolean result);

        void onStorageResult(boolean result, boolean doNotAsk);
    }
}
