/*
 * Observer for a request started from the settings screen. Any delivered value opens
 * UserDevicesManagement without reading it. Any error toasts the token-expired message, opens
 * BaseActivity and finishes settings.
 */
package app.listeners3;

import android.content.Intent;
import android.widget.Toast;

import com.quareto.R;
import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.devices.UserDevicesManagement;
import com.quareto.ui.settings.SettingsActivity;

import org.jetbrains.annotations.NotNull;

public final class UserDevicesObserver implements nq.j_2 {
   public final SettingsActivity activity;

   public UserDevicesObserver(SettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a(Object value) {
      // The cast is kept, so a value that is not a UserAuthInfo throws before navigation.
      UserAuthInfo userAuthInfo = (UserAuthInfo)value;
      SettingsActivity activity = this.activity;
      Intent intent = new Intent(activity, UserDevicesManagement.class);
      activity.startActivity(intent);
   }

   @Override
   public final void b(@NotNull oq.b_2 disposable) {
   }

   @Override
   public final void onComplete() {
   }

   @Override
   public final void onError(@NotNull Throwable throwable) {
      SettingsActivity activity = this.activity;
      // Every error type takes this path, network failures included. Duration 0 is
      // Toast.LENGTH_SHORT.
      Toast.makeText(activity, R.string.your_token_has_expired_try_to_login_again, 0).show();
      Intent intent = new Intent(activity, BaseActivity.class);
      activity.startActivity(intent);
      activity.finish();
   }
}
