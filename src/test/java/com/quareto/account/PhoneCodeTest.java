/*
 * Tests phone sign-in from the sign-in screen through PhoneAuthActivity. The test sends a code and
 * tries to resend it during the countdown. It then advances the main looper past the countdown and
 * resends. PhoneAuthProvider.sentCode reports the code last sent to the number, so the test can
 * enter first the old code, which is rejected, and then the new one. A token persisted in the
 * preferences shows the sign-in took hold.
 */
package com.quareto.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import base.BaseApplication;

import com.google.firebase.auth.PhoneAuthProvider;
import com.quareto.AppDriver;
import com.quareto.EasyPlexApp;
import com.quareto.R;
import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.login.LoginActivity;
import com.quareto.ui.users.PhoneAuthActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.managers.RegisterViewModel;
import backend.BackendServer;

/** Phone sign-in: code sent, resent after the countdown, the latest code signs the user in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCodeTest {

    /**
     * The number the code is sent to, and the key for reading back the sent code.
     */
    private static final String NUMBER = "+15555550101";

    private EasyPlexApp app;

    @Before
    public void startServer() {
        AppDriver.startBackend();
        app = (EasyPlexApp) RuntimeEnvironment.getApplication();
        BaseApplication.preferences(app).edit().putBoolean("first_launch_done", true).commit();
    }

    @After
    public void stopServer() {
        BackendServer.stop();
    }

    @Test
    public void resentCodeSignsInByPhone() throws Exception {
        LoginActivity login = AppDriver.openSignIn();

        login.binding.phoneLoginLink.performClick();
        Intent toPhone = shadowOf(login).getNextStartedActivity();
        assertEquals(PhoneAuthActivity.class.getName(), toPhone.getComponent().getClassName());
        PhoneAuthActivity phone = (PhoneAuthActivity) AppDriver.launch(toPhone);

        phone.phoneNumber.setText(NUMBER);
        phone.sendCode.performClick();
        AppDriver.settle(100);
        String first = PhoneAuthProvider.sentCode(NUMBER);
        assertNotNull("no code was sent", first);

        // During the countdown a resend only asks the user to wait.
        phone.resendCode.performClick();
        AppDriver.settle(100);
        assertEquals(phone.getString(R.string.countdown_wait), ShadowToast.getTextOfLatestToast());
        // The resend during the countdown sent nothing, so the latest code is still the first one.
        assertEquals(first, PhoneAuthProvider.sentCode(NUMBER));

        // Advancing 61 seconds of main-looper time runs the countdown out, and the activity then
        // clears its timer field.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNull(phone.countDownTimer);
        phone.resendCode.performClick();
        AppDriver.settle(100);
        String latest = PhoneAuthProvider.sentCode(NUMBER);
        assertNotEquals(first, latest);

        // The first code no longer counts; the latest one signs in.
        phone.code.setText(first);
        phone.verifyCode.performClick();
        AppDriver.settle(200);
        // The rejected old code leaves an error on the code field and does not leave the screen.
        assertNotNull(phone.code.getError());

        phone.code.setText(latest);
        phone.verifyCode.performClick();
        Intent next = AppDriver.nextStarted(10_000);
        assertNotNull("phone sign-in opened no screen", next);
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        // A new RegisterViewModel reading the same preferences sees the token, so it was persisted
        // rather than only held in memory.
        RegisterViewModel tokens = new RegisterViewModel(BaseApplication.preferences(app), new com.google.gson.Gson());
        assertNotNull(tokens.getToken().getAccessToken());
    }
}
