/*
 * Stores the push-notification switch under "switch_push_notification". For each state it then
 * passes a new callback object, of a different class per state, to onSuccessTask on a task held by
 * the FirebaseMessaging instance.
 */
package app.listeners3;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.google.firebase.messaging.FirebaseMessaging;
import com.quareto.ui.settings.SettingsActivity;

public final class PushNotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
   public final SettingsActivity activity;

   public PushNotificationToggleListener(SettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      SharedPreferences.Editor editor;
      if (isChecked) {
         editor = this.activity.preferencesEditor;
         // The preference is written before the Firebase call. The stored flag therefore follows
         // the switch even if that task later fails.
         editor.putBoolean("switch_push_notification", true).apply();
         FirebaseMessaging messaging = FirebaseMessaging.getInstance();
         com.google.firebase.messaging.j_2 onSuccess = new com.google.firebase.messaging.j_2();
         // The singleton from getInstance is used, so both branches act on the same messaging
         // object.
         messaging.i.onSuccessTask(onSuccess);
      } else {
         editor = this.activity.preferencesEditor;
         editor.putBoolean("switch_push_notification", false).apply();
         FirebaseMessaging messaging = FirebaseMessaging.getInstance();
         com.google.firebase.messaging.l_2 onSuccess = new com.google.firebase.messaging.l_2();
         messaging.i.onSuccessTask(onSuccess);
      }

   }
}
