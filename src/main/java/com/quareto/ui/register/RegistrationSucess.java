/*
 * Shows the post-registration confirmation screen. It injects dependencies, inflates the layout,
 * applies fullscreen and status-bar styling, and sets the toolbar. It wires the continue button to
 * a navigation listener and loads the logo from the injected settings. Toolbar Home closes the
 * screen, and any other menu item toasts its title.
 */
package com.quareto.ui.register;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.home.ProfileNavigationClickListener;
import app.misc.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quareto.R;

import databinding.RegistrationSucessBinding;

import core.ActivityInitializer;

import api.ApiService;

public class RegistrationSucess extends AppCompatActivity {

    public static final int DEFAULT_FLAG;
    public RegistrationSucessBinding binding;
    public ApiService viewModel;

    static {
        DEFAULT_FLAG = 0;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection comes before the layout work because viewModel is read below for the logo URL.
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        binding = (RegistrationSucessBinding) DataBindingUtil.c(R.layout.registration_sucess, this);
        AppUtils.setFullscreen(this, true, 0);
        AppUtils.setupStatusBar(this);

        AppUtils.setToolbar(this, binding.toolbar);

        binding.continueButton.setOnClickListener(new ProfileNavigationClickListener(this,3));


        RequestBuilder mRequestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide
                .with(getApplicationContext())
                .asDrawable()
                .load(viewModel.getSettings().getLogoUrl())
                .centerCrop())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .dontAnimate();
        mRequestBuilder.into(binding.logo);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        else
            //Show the item title for any other menu item
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();

        // Both branches fall through to the superclass, so its result decides whether the
        // selection counts as handled.
        return super.onOptionsItemSelected(item);
    }
}
