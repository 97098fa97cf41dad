/*
 * Builds the sign-up screen. It injects dependencies, inflates the layout through data binding,
 * and applies fullscreen and status-bar styling. It registers input validators for the name, email
 * and password fields and loads the logo URL from the injected settings with Glide. The register
 * button and the login link are wired to listener objects. On destroy, Glide's memory cache is
 * cleared.
 */
package com.quareto.ui.register;

import android.os.Bundle;
import android.util.Patterns;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.home.LogoutLoginClickListener;
import app.home.ProfileEditClickListener;
import app.misc.AppUtils;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quareto.R;
import com.quareto.di.Injectable;

import databinding.ActivityRegisterBinding;

import core.ActivityInitializer;

import repository.AnimeRepository;

import api.ApiService;
import app.managers.RegisterViewModel;

public class RegisterActivity extends AppCompatActivity implements Injectable {

    public static final int DEFAULT_FLAG;
    public RegisterViewModel viewModel;
    public AwesomeValidation validation;
    public ActivityRegisterBinding binding;

    public ViewModelProvider.Factory viewModelFactory;
    public AnimeRepository signupViewModel;
    public ApiService registerViewModel;

    static {
        DEFAULT_FLAG = 0;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection runs before anything else, because registerViewModel is read below to get the
        // logo URL.
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        binding = (ActivityRegisterBinding) DataBindingUtil.c(R.layout.activity_signup, this);

        AppUtils.setFullscreen(this, true, 0);
        AppUtils.setupStatusBar(this);

        // TEXT_INPUT_LAYOUT style puts errors on TextInputLayout containers, which is why the ids
        // used are the til_ wrappers.
        validation = new AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT);
        // Requires at least one non-whitespace character after optional leading whitespace. For
        // example, "   " fails and "  Ann" passes.
        validation.addValidation(this, R.id.til_name, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_name);
        validation.addValidation(this, R.id.til_email, Patterns.EMAIL_ADDRESS, R.string.err_email);
        // Accepts one or more ASCII letters, digits, the listed punctuation and whitespace. A
        // single character outside that set, such as "é", makes the whole password fail. No
        // minimum length beyond one is enforced here.
        validation.addValidation(this, R.id.til_password, "[A-Za-z0-9!#$%&(){|}~:;<=>?@*+,./^_`\\'\\\" \\t\\r\\n\\f-]+", R.string.err_password);

        AppUtils.setToolbar(this, binding.toolbar);

        // The logo is center-cropped. DiskCacheStrategy.ALL keeps both the source and the
        // transformed image on disk.
        RequestBuilder mRequestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide
                .with(getApplicationContext())
                .asDrawable()
                .load(registerViewModel.getSettings().getLogoUrl())
                .centerCrop())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .dontAnimate();
        mRequestBuilder.into(binding.logo);

        binding.registerButton.setOnClickListener(new ProfileEditClickListener(this,1));
        binding.loginLink.setOnClickListener(new LogoutLoginClickListener(this,2));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Glide's memory cache is shared app-wide, so this also drops images cached for other
        // screens.
        Glide.get(this).clearMemory();
    }
}
