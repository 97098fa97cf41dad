/*
 * Finds the registration success screen's toolbar, logo and continue button once by id under a
 * root the caller inflated.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.quareto.R;

/** Binding of res/layout/registration_sucess.xml, written by hand. */
public class RegistrationSucessBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final ImageView logo;
    public final Button continueButton;

    /**
     * A null field means its id is missing from registration_sucess; toolbar is the AndroidX
     * Toolbar, so a platform Toolbar under that id fails the cast.
     */
    protected RegistrationSucessBinding(View root) {
        super(root);
        toolbar = root.findViewById(R.id.toolbar);
        logo = root.findViewById(R.id.logo);
        continueButton = root.findViewById(R.id.continue_button);
    }

    public static RegistrationSucessBinding bind(View root) {
        return new RegistrationSucessBinding(root);
    }
}
