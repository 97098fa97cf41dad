/*
 * Wraps an inflated signup layout and resolves each of its views by id once, in the constructor:
 * the toolbar, logo, three input layouts, register button, progress bar and login link.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import com.quareto.R;

/**
 * Binding of res/layout/activity_signup.xml (class name ActivityRegisterBinding, as the layout's
 * data class sets it), written by hand. phoneInput is the email field (til_email).
 */
public class ActivityRegisterBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final ImageView logo;
    public final TextInputLayout nameInput;
    public final TextInputLayout phoneInput;
    public final TextInputLayout passwordInput;
    public final Button registerButton;
    public final ProgressBar progressBar;
    public final TextView loginLink;

    /**
     * Each lookup searches only root's own hierarchy. An id missing from it leaves that field
     * null, and a view of another type throws ClassCastException here, because findViewById's
     * result is cast to the field's type.
     */
    protected ActivityRegisterBinding(View root) {
        super(root);
        toolbar = root.findViewById(R.id.toolbar);
        logo = root.findViewById(R.id.logo);
        nameInput = root.findViewById(R.id.til_name);
        phoneInput = root.findViewById(R.id.til_email);
        passwordInput = root.findViewById(R.id.til_password);
        registerButton = root.findViewById(R.id.register_button);
        progressBar = root.findViewById(R.id.progress_bar);
        loginLink = root.findViewById(R.id.login_link);
    }

    public static ActivityRegisterBinding bind(View root) {
        return new ActivityRegisterBinding(root);
    }
}
