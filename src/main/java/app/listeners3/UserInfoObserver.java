/*
 * Fills the settings screen's account section from a delivered UserAuthInfo, or hides it on error.
 * On success it may first run a device check. It then marks the screen logged in and shows the
 * plan (name or free), the user name, email and avatar. It also stores the premium status under
 * "premuim", showing the expiry line and premium button for premium users or the subscribe layout
 * otherwise. On error it clears the logged-in flag, hides the name, email and avatar, and shows
 * the login prompt.
 */
package app.listeners3;

import android.content.Context;
import android.content.SharedPreferences;

import app.listeners2.PremiumClickListener;
import app.misc.AppUtils;
import app.misc.DeviceUtils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.quareto.R;
import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.ui.settings.SettingsActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class UserInfoObserver implements nq.j_2 {
   public final SettingsActivity activity;

   public UserInfoObserver(SettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a(Object value) {
      UserAuthInfo userAuthInfo = (UserAuthInfo)value;
      SettingsActivity activity = this.activity;
      activity.binding.accountIdText.setText(userAuthInfo.getAccountId());
      // When device check is 1 and the device id string equals "null", the method returns here.
      // loggedIn, the plan, the user details and the premium state then stay as they were.
      if (activity.appConfig.getSettings().getDeviceCheck() == 1) {
         DeviceUtils.getDeviceId(activity);
         if (DeviceUtils.getDeviceId(activity).equals("null")) {
            return;
         }

         yc.b_2.c_2 checker = new yc.b_2.c_2(activity.getApplicationContext());
         checker.a(new com.applovin.impl.sdk.ad.f_2(this, 7));
      }

      activity.loadingState.loggedIn.set(Boolean.TRUE);
      // Visibility 0 is View.VISIBLE and 8 is View.GONE throughout this class.
      activity.binding.planText.setVisibility(0);
      // Only premium == 1 counts as premium. Any other number shows the free string.
      if (userAuthInfo.getPremium() == 1) {
         activity.binding.planText.setText(userAuthInfo.getPlanName());
         SettingsActivity.showPremiumInfo(activity, userAuthInfo, false);
      } else {
         activity.binding.planText.setText(activity.getString(R.string.free));
      }

      activity.binding.userNameText.setVisibility(0);
      activity.binding.userEmailText.setVisibility(0);
      activity.binding.userAvatar.setVisibility(0);
      // If the account has profiles and "main_account" is false or absent, the session's current
      // profile supplies the name and avatar. An empty profile list, or main_account true, falls
      // back to the account's own name and avatar.
      if (!userAuthInfo.getProfiles().isEmpty() && !activity.preferences.getBoolean("main_account", false)) {
         activity.binding.userNameText.setText(activity.sessionManager.getProfile().getName());
         Context context = activity.getApplicationContext();
         CircularImageView imageView = activity.binding.userAvatar;
         AppUtils.loadCircleImage(context, activity.sessionManager.getProfile().getAvatar(), imageView);
      } else {
         activity.binding.userNameText.setText(userAuthInfo.getName());
         Context context = activity.getApplicationContext();
         CircularImageView imageView = activity.binding.userAvatar;
         AppUtils.loadCircleImage(context, userAuthInfo.getAvatar(), imageView);
      }

      activity.binding.userEmailText.setText(userAuthInfo.getEmail());
      activity.binding.loginPrompt.setVisibility(8);
      SharedPreferences.Editor editor;
      if (userAuthInfo.getPremium() == 1) {
         editor = activity.preferencesEditor;
         editor.putInt("premuim", 1).apply();
         activity.binding.expiryText.setVisibility(0);
         if (userAuthInfo.getExpiryDate() != null && !userAuthInfo.getExpiryDate().trim().isEmpty()) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

            try {
               // Parsing and then formatting with the same yyyy-MM-dd pattern keeps only the
               // leading date, because parse ignores trailing text such as a time part. Text that
               // cannot be parsed leaves the previous expiry line in place and only logs the stack
               // trace.
               Date date = dateFormat.parse(userAuthInfo.getExpiryDate());
               activity.binding.expiryText.setText("Valid until : " + dateFormat.format(date));
            } catch (ParseException exception) {
               Object[] args = new Object[]{Arrays.toString(exception.getStackTrace())};
               logging.Logger2.log.d("%s", args);
            }
         } else {
            // A null or blank expiry clears the line instead of parsing.
            activity.binding.expiryText.setText("");
         }

         activity.binding.subscribeLayout.setVisibility(8);
         activity.binding.premiumActionButton.setVisibility(0);
         activity.binding.premiumActionButton.setOnClickListener(new PremiumClickListener(this, userAuthInfo, 2));
      } else {
         editor = activity.preferencesEditor;
         // Zero is stored for any premium value other than 1; for example, premium 2 stores 0.
         editor.putInt("premuim", 0).apply();
         activity.binding.subscribeLayout.setVisibility(0);
      }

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
      // Only the login-related views switch here. The plan text, expiry line and subscribe layout
      // keep their earlier state.
      activity.loadingState.loggedIn.set(Boolean.FALSE);
      activity.binding.userNameText.setVisibility(8);
      activity.binding.userEmailText.setVisibility(8);
      activity.binding.userAvatar.setVisibility(8);
      activity.binding.loginPrompt.setVisibility(0);
   }
}
