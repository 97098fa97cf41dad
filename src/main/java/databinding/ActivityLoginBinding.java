/*
 * Gives the login screen's code typed references to an access-code form, an email and password
 * form with its error, button and progress views, and three links, all taken from a view the
 * caller has already inflated. The constructor looks each one up once, so the fields stay tied to
 * that view.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quareto.R;

/** Binding of res/layout/activity_login.xml, written by hand. */
public class ActivityLoginBinding extends ViewDataBinding {

    public final FrameLayout rootLayout;
    public final LinearLayout accessCodeLayout;
    public final EditText accessCodeInput;
    public final Button accessCodeButton;
    public final LinearLayout loginLayout;
    public final EditText email;
    public final EditText password;
    public final TextView loginError;
    public final Button loginButton;
    public final ProgressBar progressBar;
    public final TextView forgotPasswordLink;
    public final TextView registerLink;
    public final TextView phoneLoginLink;

    protected ActivityLoginBinding(View root) {
        super(root);
        // The cast requires the root view to be a FrameLayout; otherwise the constructor throws
        // ClassCastException.
        rootLayout = (FrameLayout) root;
        accessCodeLayout = root.findViewById(R.id.access_code_layout);
        accessCodeInput = root.findViewById(R.id.access_code_input);
        accessCodeButton = root.findViewById(R.id.access_code_button);
        loginLayout = root.findViewById(R.id.login_layout);
        // Field and id names differ for email, password and progressBar (login_email,
        // login_password, login_progress), so renaming one of those ids in the layout needs the
        // matching line here changed.
        email = root.findViewById(R.id.login_email);
        password = root.findViewById(R.id.login_password);
        loginError = root.findViewById(R.id.login_error);
        loginButton = root.findViewById(R.id.login_button);
        progressBar = root.findViewById(R.id.login_progress);
        forgotPasswordLink = root.findViewById(R.id.forgot_password_link);
        registerLink = root.findViewById(R.id.register_link);
        phoneLoginLink = root.findViewById(R.id.phone_login_link);
    }

    public static ActivityLoginBinding bind(View root) {
        return new ActivityLoginBinding(root);
    }
}
