/*
 * Gathers the settings screen's views into final fields, each resolved by id once when the binding
 * wraps an inflated root. Field names drop the ids' btn_ and switch_ prefixes, as plansButton from
 * btn_plans and autoplaySwitch from switch_autoplay, so match by id rather than by field name when
 * editing the layout. The binding only holds references; reading switch states and wiring clicks
 * are left to the caller.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.quareto.R;

/**
 * Binding of res/layout/activity_setting.xml, written by hand: the account and plan, the player
 * and subtitle choices, push notifications, and the storage and app buttons.
 */
public class ActivitySettingBinding extends ViewDataBinding {

    /**
     * CircularImageView comes from an external library, so the view declared at user_avatar must
     * be that same class or the assignment's cast fails.
     */
    public final CircularImageView userAvatar;
    public final TextView userNameText;
    public final TextView userEmailText;
    public final TextView accountIdText;
    public final TextView planText;
    public final TextView expiryText;
    public final Button premiumActionButton;
    public final TextView loginPrompt;
    /**
     * loginPrompt and subscribeLayout are separate from the plan and expiry texts, so showing one
     * group and hiding the other is the caller's job.
     */
    public final LinearLayout subscribeLayout;
    public final Button plansButton;
    public final Button couponButton;
    public final Button devicesButton;
    public final LinearLayout aspectRatioLayout;
    public final TextView aspectRatioText;
    /**
     * The five SwitchCompat fields give access to isChecked and to setOnCheckedChangeListener;
     * this binding neither reads nor keeps their states.
     */
    public final SwitchCompat autoplaySwitch;
    public final SwitchCompat extensionsSwitch;
    public final SwitchCompat softwareExtensionsSwitch;
    public final SwitchCompat wifiSwitch;
    public final LinearLayout subtitleSizeLayout;
    public final TextView subtitleSizeText;
    public final LinearLayout subtitleBackgroundLayout;
    public final TextView subtitleBackgroundText;
    public final SwitchCompat pushNotificationSwitch;
    public final Button clearCacheButton;
    public final Button clearHistoryButton;
    public final Button clearMyListButton;
    public final Button downloadSettingsButton;
    public final Button languageButton;
    public final Button reloadSettingsButton;
    public final Button aboutButton;
    public final TextView appVersion;

    /**
     * Thirty-one lookups run once here. A missing id leaves its field null rather than throwing,
     * so code reaching an optional row such as subscribeLayout meets a null there, not an
     * exception.
     */
    protected ActivitySettingBinding(View root) {
        super(root);
        userAvatar = root.findViewById(R.id.user_avatar);
        userNameText = root.findViewById(R.id.user_name_text);
        userEmailText = root.findViewById(R.id.user_email_text);
        accountIdText = root.findViewById(R.id.account_id_text);
        planText = root.findViewById(R.id.plan_text);
        expiryText = root.findViewById(R.id.expiry_text);
        premiumActionButton = root.findViewById(R.id.premium_action_button);
        loginPrompt = root.findViewById(R.id.login_prompt);
        subscribeLayout = root.findViewById(R.id.subscribe_layout);
        plansButton = root.findViewById(R.id.btn_plans);
        couponButton = root.findViewById(R.id.btn_coupon);
        devicesButton = root.findViewById(R.id.btn_devices);
        aspectRatioLayout = root.findViewById(R.id.aspect_ratio_layout);
        aspectRatioText = root.findViewById(R.id.aspect_ratio_text);
        autoplaySwitch = root.findViewById(R.id.switch_autoplay);
        extensionsSwitch = root.findViewById(R.id.switch_extensions);
        softwareExtensionsSwitch = root.findViewById(R.id.switch_software_extensions);
        wifiSwitch = root.findViewById(R.id.switch_wifi);
        subtitleSizeLayout = root.findViewById(R.id.subtitle_size_layout);
        subtitleSizeText = root.findViewById(R.id.subtitle_size_text);
        subtitleBackgroundLayout = root.findViewById(R.id.subtitle_background_layout);
        subtitleBackgroundText = root.findViewById(R.id.subtitle_background_text);
        pushNotificationSwitch = root.findViewById(R.id.switch_push_notification);
        clearCacheButton = root.findViewById(R.id.btn_clear_cache);
        clearHistoryButton = root.findViewById(R.id.btn_clear_history);
        clearMyListButton = root.findViewById(R.id.btn_clear_mylist);
        downloadSettingsButton = root.findViewById(R.id.btn_download_settings);
        languageButton = root.findViewById(R.id.btn_language);
        reloadSettingsButton = root.findViewById(R.id.btn_reload_settings);
        aboutButton = root.findViewById(R.id.btn_about);
        appVersion = root.findViewById(R.id.settings_app_version);
    }

    /**
     * Returns a fresh binding that repeats all thirty-one lookups. It inflates nothing, so root
     * must already contain the settings layout.
     */
    public static ActivitySettingBinding bind(View root) {
        return new ActivitySettingBinding(root);
    }
}
