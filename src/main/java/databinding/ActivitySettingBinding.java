package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quareto.R;

/**
 * Binding of res/layout/activity_setting.xml, written by hand: the views the settings dialogs
 * update.
 */
public class ActivitySettingBinding extends ViewDataBinding {

    public final TextView subtitleSizeText;

    protected ActivitySettingBinding(View root) {
        super(root);
        subtitleSizeText = root.findViewById(R.id.subtitle_size_text);
    }

    public static ActivitySettingBinding bind(View root) {
        return new ActivitySettingBinding(root);
    }
}
