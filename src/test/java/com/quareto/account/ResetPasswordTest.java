/*
 * Drives the forgot-password flow end to end against a backend that each test starts and stops.
 * openResetAndSendCode marks the first launch as done, opens sign-in, follows the forgot link,
 * asks for a code and waits for the code form. submit fills the code and both password fields,
 * then waits for whichever dialog appears. Each test then logs in through the screen's own API
 * client to see which password the server now accepts: the new one after the mailed code, the old
 * one after a wrong code.
 */
package com.quareto.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.network.interceptors.MediaApi;

import base.BaseApplication;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.ui.login.LoginActivity;
import com.quareto.ui.login.PasswordForget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Reset password from the sign-in screen with the code that the server mailed. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    @Before
    public void startServer() {
        // Paired with BackendServer.stop in stopServer, so every test starts and stops the server
        // once.
        AppDriver.startBackend();
    }

    @After
    public void stopServer() {
        BackendServer.stop();
    }

    /** From the splash through the sign-in screen's link to the reset screen, with the code mailed. */
    private PasswordForget openResetAndSendCode() throws Exception {
        SharedPreferences preferences = BaseApplication.preferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the flag is already stored when openSignIn starts the
        // app.
        preferences.edit().putBoolean("first_launch_done", true).commit();
        LoginActivity login = AppDriver.openSignIn();

        login.binding.forgotPasswordLink.performClick();
        // nextStarted waits up to 1 000 ms for the intent the link started; the cast fails if any
        // other screen opened.
        PasswordForget reset = (PasswordForget) AppDriver.launch(AppDriver.nextStarted(1_000));
        reset.binding.emailLayout.getEditText().setText("demo@quareto.test");
        reset.binding.sendCode.performClick();
        // Polls at most 100 times in 50 ms settles, about 5 s in all, and stops as soon as the
        // success layout shows; the asserts below report a timeout.
        for (int i = 0; i < 100 && reset.binding.successLayout.getVisibility() != View.VISIBLE; i++) {
            AppDriver.settle(50);
        }
        // The code was mailed: the code and new password form.
        assertEquals(View.VISIBLE, reset.binding.successLayout.getVisibility());
        assertEquals(View.GONE, reset.binding.formLayout.getVisibility());
        return reset;
    }

    private static Dialog submit(PasswordForget reset, String code, String password) {
        reset.binding.codeLayout.getEditText().setText(code);
        reset.binding.passwordLayout.getEditText().setText(password);
        reset.binding.repeatPasswordLayout.getEditText().setText(password);
        reset.binding.resetButton.performClick();
        // getLatestDialog stays null until a dialog is shown, so this waits the same way; submit
        // returns null if none appears within 100 steps, which the callers' assertNotNull reports.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            AppDriver.settle(50);
        }
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        // Both result dialogs use this layout, so the same id gives the text to compare.
        return ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString();
    }

    @Test
    public void resetWithMailedCodeReplacesThePassword() throws Exception {
        PasswordForget reset = openResetAndSendCode();
        // sentCode reads back the code the server recorded for this address, so the test types
        // what the user would have received.
        Dialog dialog = submit(reset, BackendServer.sentCode("demo@quareto.test"), "fresh-pass-7");

        // The "password updated" dialog: its sign in button leads back to the sign-in screen.
        assertNotNull("no password updated dialog", dialog);
        assertEquals(reset.getString(R.string.password_reset_done), message(dialog));
        // bt_getcode is the dialog's action button; clicking it must close the dialog and finish
        // the reset screen.
        dialog.findViewById(R.id.bt_getcode).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(reset.isFinishing());

        // Logins here bypass the UI and go straight through the screen's API client to see which
        // password the server now holds.
        MediaApi api = reset.viewModel.authRepository.apiService;
        assertNotNull(api.login("demo@quareto.test", "fresh-pass-7").blockingFirst().getAccessToken());
        // demo12345 is the account's original password; after the reset it must be refused.
        assertTrue(refused(api, "demo12345"));
    }

    @Test
    public void wrongCodeShowsErrorAndKeepsThePassword() throws Exception {
        PasswordForget reset = openResetAndSendCode();
        // Any code other than the mailed one, which the server rejects.
        Dialog dialog = submit(reset, "000000-wrong", "fresh-pass-7");

        assertNotNull("no error dialog", dialog);
        assertEquals(reset.getString(R.string.dialog_login_error_message), message(dialog));
        // After the error the form shows again and the loader is hidden, so the user can retry on
        // the same screen.
        assertEquals(View.VISIBLE, reset.binding.formContainer.getVisibility());
        assertEquals(View.GONE, reset.binding.loader.getVisibility());
        assertFalse(reset.isFinishing());

        MediaApi api = reset.viewModel.authRepository.apiService;
        assertNotNull(api.login("demo@quareto.test", "demo12345").blockingFirst().getAccessToken());
        assertTrue(refused(api, "fresh-pass-7"));
    }

    /**
     * blockingFirst rethrows the call's error as a RuntimeException, so any thrown exception,
     * including a network failure, counts as refused and a returned value as accepted.
     */
    private static boolean refused(MediaApi api, String password) {
        try {
            api.login("demo@quareto.test", password).blockingFirst();
            return false;
        } catch (RuntimeException e) {
            return true;
        }
    }
}
