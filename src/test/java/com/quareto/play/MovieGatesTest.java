/*
 * Checks three gates in front of a movie's play button: premium-only titles, the force_login
 * setting for a viewer with no session, and a movie with one server, which plays without a dialog.
 * signInPremium replaces the free session with a premium one. Each test opens home before the
 * details screen, and a missing start is checked with nextStarted(300) returning null.
 */
package com.quareto.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.data.model.auth.Login;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The gates in front of playing a movie. */
@RunWith(RobolectricTestRunner.class)
public class MovieGatesTest extends PlayTest {

    /** Inkwell: premium only, one server. */
    static final String PREMIUM = "6";
    /** Last Lap: free, one server. */
    static final String ONE_SERVER = "2";

    /**
     * Logs in, saves the token, stores the profile fetched after it, then reloads the settings, so
     * screens opened afterwards see a premium user.
     */
    private void signInPremium() {
        Login login = component.mediaApi.login("premium@quareto.test", "premium12345").blockingFirst();
        component.tokenManager.saveToken(login);
        component.authManager.saveUserInfo(component.mediaApi.getUserProfile().blockingFirst());
        component.settingsManager.refresh();
    }

    @Test
    public void aPremiumTitleAsksTheFreeUserToSubscribeAndPlaysForThePremiumUser() {
        openHome();
        MovieDetailsActivity free = open(PREMIUM);
        free.binding.buttonMore.performClick();
        Dialog premium = ShadowDialog.getLatestDialog();
        assertNotNull(premium.findViewById(R.id.bt_getcode));
        // Only the subscribe dialog appeared; nothing started.
        assertNull(AppDriver.nextStarted(300));

        signInPremium();
        // A new details screen is opened after signing in so it reads the premium session.
        MovieDetailsActivity paid = open(PREMIUM);
        paid.binding.buttonMore.performClick();
        assertEquals("https://media.quareto.invalid/inkwell/720.mp4", playerLink(AppDriver.nextStarted(2_000)));
    }

    @Test
    public void withoutASessionTheViewerIsToldToSignInWhenTheSettingsSaySo() {
        // Set before openHome so the app loads it.
        BackendServer.setSetting("force_login", 1);
        openHome();
        // The viewer's session is gone (no access token).
        component.tokenManager.deleteToken();
        MovieDetailsActivity details = open(ONE_SERVER);
        details.binding.buttonMore.performClick();
        // The toast is the only sign of the gate.
        assertEquals(app.getString(R.string.you_must_be_logged_in_to_watch_the_stream), ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextStarted(300));
    }

    @Test
    public void aTitleWithOneServerPlaysItAtOnce() {
        openHome();
        MovieDetailsActivity details = open(ONE_SERVER);
        details.binding.buttonMore.performClick();
        // One server means no dialog: play starts the player with that server's link.
        assertEquals("https://media.quareto.invalid/last-lap/720.mp4", playerLink(AppDriver.nextStarted(2_000)));
    }
}
