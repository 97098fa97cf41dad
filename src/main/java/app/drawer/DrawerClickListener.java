package app.drawer;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import app.home.HomeFragment2;

import com.quareto.ui.settings.SettingsActivity;

/**
 * A button of the home screen's drawer header. kind 2: subscribe: closes the drawer and opens the
 * settings, where the plans and the coupon are.
 */
public final class DrawerClickListener implements View.OnClickListener {
    public final HomeFragment2 fragment;
    public final int kind;

    public DrawerClickListener(HomeFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                fragment.binding.drawerLayout.closeDrawer(GravityCompat.START);
                fragment.startActivity(new Intent(fragment.requireActivity(), SettingsActivity.class));
                return;
            default:
                throw new IllegalStateException("DrawerClickListener kind " + kind);
        }
    }
}
