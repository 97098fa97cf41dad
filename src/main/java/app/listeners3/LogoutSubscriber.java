/*
 * Observer for a request started from the settings screen. On success it cancels the passed
 * dialog, shows the server message, opens SplashActivity and finishes settings, so back navigation
 * cannot return there. On an HTTP error it toasts the "message" field of the JSON error body. Any
 * other error is only printed.
 */
package app.listeners3;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import app.misc.AppUtils;

import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.ui.settings.SettingsActivity;
import com.quareto.ui.splash.SplashActivity;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public final class LogoutSubscriber implements nq.j_2 {
   public final SettingsActivity activity;
   public final Dialog dialog;

   public LogoutSubscriber(SettingsActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   @SuppressLint("NotifyDataSetChanged")
   public final void a(@NotNull Object value) {
      UserAuthInfo userAuthInfo = (UserAuthInfo)value;
      // The dialog is cancelled before the activity finishes, so it does not outlive its window.
      this.dialog.cancel();
      SettingsActivity activity = this.activity;
      AppUtils.showMessage(activity, userAuthInfo.getMessage());
      Intent intent = new Intent(activity, SplashActivity.class);
      activity.startActivity(intent);
      activity.finish();
   }

   @Override
   public final void b(@NotNull oq.b_2 disposable) {
   }

   @Override
   public final void onComplete() {
   }

   @Override
   public final void onError(@NotNull Throwable throwable) {
      if (throwable instanceof HttpException) {
         try {
            // The error body is read once as text. A body like {"message":"x"} toasts "x". A
            // non-JSON body, or one without "message", throws JSONException, which is printed and
            // not shown.
            String error = ((HttpException)throwable).response().errorBody().string();
            String message = (new JSONObject(error)).getString("message");
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity, message, 0).show();
         } catch (IOException | JSONException exception) {
            exception.printStackTrace();
         }
      } else {
         throwable.printStackTrace();
      }

   }
}
