/*
 * Turns email verification on and marks the first user unverified, so opening home shows the
 * verification dialog; each tap of its check button asks the server again, and the same dialog
 * shows the answer.
 */
package com.quareto.home;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Home's email check (MediaPlayClickListener kind 2): the verification dialog asks the server again. */
@RunWith(RobolectricTestRunner.class)
public class EmailCheckTest extends SignedInTest {

    @Test
    public void theVerificationDialogAsksTheServerWhetherTheEmailIsVerified() {
        BackendServer.change(data -> {
            data.getAsJsonObject("settings").addProperty("email_verify", 1);
            data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("verified", 0);
        });
        openHome();
        AppDriver.settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // While the user is unverified, the check leaves the pending notice visible.
        dialog.findViewById(R.id.verify_check).performClick();
        AppDriver.settle(300);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.verify_pending).getVisibility());

        // Once the flag is flipped on the server, a second check hides both the pending notice and
        // the check button.
        BackendServer.change(data -> data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("verified", 1));
        dialog.findViewById(R.id.verify_check).performClick();
        AppDriver.settle(300);
        assertEquals(View.GONE, dialog.findViewById(R.id.verify_pending).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.verify_check).getVisibility());
    }
}
