package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.quareto.R;

/** Binding of res/layout/activity_password_forget.xml, written by hand. */
public class ActivityPasswordForgetBinding extends ViewDataBinding {

    /** Second step's form: the code and the new password. */
    public final LinearLayout formContainer;
    public final TextInputLayout emailLayout;
    public final Button sendCode;
    /** First step: the email that gets the code, and back to sign in. */
    public final LinearLayout formLayout;
    public final TextInputLayout codeLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout repeatPasswordLayout;
    public final Button resetButton;
    /** Second step, shown once the code is mailed (holds formContainer). */
    public final LinearLayout successLayout;
    public final Button backToLogin;
    public final ProgressBar loader;
    /** The names the reset submit (SearchActionClickListener kind 4) reads: the repeated password's
     *  layout (its error line), the loader and the second step's form. */

    protected ActivityPasswordForgetBinding(View root) {
        super(root);
        formContainer = root.findViewById(R.id.form_container);
        emailLayout = root.findViewById(R.id.email_layout);
        sendCode = root.findViewById(R.id.send_code);
        formLayout = root.findViewById(R.id.form_layout);
        codeLayout = root.findViewById(R.id.code_layout);
        passwordLayout = root.findViewById(R.id.password_layout);
        repeatPasswordLayout = root.findViewById(R.id.repeat_password_layout);
        resetButton = root.findViewById(R.id.reset_button);
        successLayout = root.findViewById(R.id.success_layout);
        backToLogin = root.findViewById(R.id.back_to_login);
        loader = root.findViewById(R.id.loader);
    }

    public static ActivityPasswordForgetBinding bind(View root) {
        return new ActivityPasswordForgetBinding(root);
    }
}
