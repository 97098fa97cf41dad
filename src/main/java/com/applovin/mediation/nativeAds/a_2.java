package com.applovin.mediation.nativeAds;

import android.view.View;

import com.quareto.ui.profile.EditProfileActivity;

/**
 * A click listener of the app's own screens (R8 parked it in this package). kind 3: the edit-profile
 * screen's close button, which leaves the screen without saving.
 */
public final class a_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                ((EditProfileActivity) owner).finish();
                return;
            default:
                throw new IllegalStateException("Unknown click kind " + kind);
        }
    }
}
