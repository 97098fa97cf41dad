// Stand-in for Firebase Auth's PhoneAuthProvider (not served; the real one sends an SMS through
// Google's servers). verifyPhoneNumber "sends" a fresh six-digit code: it is held here, where a
// test reads it with sentCode(number), and the callbacks hear onCodeSent on the main thread. No
// network call is made. A resend (with the earlier request's token) replaces the earlier code.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class PhoneAuthProvider {

    private static final SecureRandom random = new SecureRandom();
    /** Pending verifications: verification id -> number and code. */
    private static final Map<String, String[]> sessions = new HashMap<>();
    /** The SMS outbox: number -> last code sent. */
    private static final Map<String, String> outbox = new HashMap<>();

    private PhoneAuthProvider() {
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        String number = options.phoneNumber.trim();
        if (!number.matches("\\+[1-9][0-9]{6,14}")) {
            FirebaseException error = new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                    "The format of the phone number provided is incorrect. Please enter the phone number in"
                            + " E.164 format ([+][country code][subscriber number]).");
            main.post(() -> {
                if (options.activity == null || !options.activity.isDestroyed()) {
                    callbacks.onVerificationFailed(error);
                }
            });
            return;
        }
        String verificationId;
        ForceResendingToken token;
        synchronized (PhoneAuthProvider.class) {
            // A new request for the number ends the number's earlier verifications.
            sessions.values().removeIf(session -> session[0].equals(number));
            verificationId = hex(16);
            String code = String.format("%06d", random.nextInt(1_000_000));
            sessions.put(verificationId, new String[] {number, code});
            outbox.put(number, code);
            token = new ForceResendingToken(number);
        }
        main.post(() -> {
            if (options.activity == null || !options.activity.isDestroyed()) {
                callbacks.onCodeSent(verificationId, token);
            }
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /** The code last "sent by SMS" to the number, or null (tests read the "SMS" here). */
    public static synchronized String sentCode(String phoneNumber) {
        return outbox.get(phoneNumber);
    }

    /** The verified number when the credential's code matches its pending verification, else null. */
    static synchronized String redeem(PhoneAuthCredential credential) {
        String[] session = sessions.get(credential.verificationId);
        if (session == null || credential.smsCode == null || !session[1].equals(credential.smsCode.trim())) {
            return null;
        }
        sessions.remove(credential.verificationId);
        return session[0];
    }

    static String hex(int bytes) {
        byte[] raw = new byte[bytes];
        random.nextBytes(raw);
        StringBuilder sb = new StringBuilder();
        for (byte b : raw) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** Given with a sent code; passed back to send the code again to the same number. */
    public static class ForceResendingToken {
        final String phoneNumber;

        ForceResendingToken(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
