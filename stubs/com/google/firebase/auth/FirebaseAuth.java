// Stand-in for Firebase Auth (not served): signs in with a phone credential whose code matches
// the one PhoneAuthProvider "sent", and keeps the signed-in user. Its ID tokens are checked by
// verifiedPhoneNumber, which the backend stand-in calls where a real backend would use the
// Firebase Admin SDK. No network call is made.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {

    private static FirebaseAuth instance;
    /** Issued ID tokens: token -> phone number. */
    private static final Map<String, String> idTokens = new HashMap<>();
    /** One user per phone number: number -> uid. */
    private static final Map<String, String> uids = new HashMap<>();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String number = PhoneAuthProvider.redeem(credential);
        if (number == null) {
            return Task.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        String uid;
        synchronized (FirebaseAuth.class) {
            uid = uids.get(number);
            if (uid == null) {
                uid = PhoneAuthProvider.hex(14);
                uids.put(number, uid);
            }
        }
        currentUser = new FirebaseUser(uid, number);
        return Task.forResult(new AuthResult(currentUser));
    }

    public void signOut() {
        currentUser = null;
    }

    static synchronized String issueIdToken(FirebaseUser user) {
        String token = PhoneAuthProvider.hex(32);
        idTokens.put(token, user.getPhoneNumber());
        return token;
    }

    /** The phone number that an ID token of this stand-in was issued for, or null (for the backend). */
    public static synchronized String verifiedPhoneNumber(String idToken) {
        return idToken == null ? null : idTokens.get(idToken);
    }
}
