package com.quareto.ui.users;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.JsonParser;
import com.quareto.R;
import com.quareto.data.model.auth.Login;
import com.quareto.di.Injectable;
import com.quareto.ui.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import app.listeners.ActionClickListener3;
import app.managers.AuthManager;
import app.managers.RegisterViewModel;
import app.network.interceptors.MediaApi;
import core.ActivityInitializer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import mainthread.MainScheduler;
import retrofit2.HttpException;
import schedulers.AppSchedulers;

/**
 * Phone sign-in: Firebase sends a code to the number, the user types it, and the Firebase ID token
 * of the verified number is exchanged with the server for the app's session token. A new code can
 * be asked for (ActionClickListener3) once the countdown that follows each sent code has ended.
 */
public class PhoneAuthActivity extends AppCompatActivity implements Injectable {

    /** Seconds before a new code can be asked for; also Firebase's auto-retrieval timeout. */
    static final long RESEND_SECONDS = 60L;

    public MediaApi mediaApi;
    public RegisterViewModel tokenManager;
    public AuthManager authManager;

    public FirebaseAuth auth;
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    /** The token of the last code sent, which makes the next request a resend. */
    public PhoneAuthProvider.ForceResendingToken resendToken;
    /** Runs while a new code may not be asked for; null once it has ended. */
    public CountDownTimer countDownTimer;
    public String verificationId;

    public EditText phoneNumber;
    public Button sendCode;
    public View codeLayout;
    public TextView codeSent;
    public EditText code;
    public Button verifyCode;
    public TextView resendCode;
    public TextView countdown;
    public ProgressBar progress;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_auth);
        phoneNumber = findViewById(R.id.phone_number);
        sendCode = findViewById(R.id.phone_send_code);
        codeLayout = findViewById(R.id.phone_code_layout);
        codeSent = findViewById(R.id.phone_code_sent);
        code = findViewById(R.id.phone_code);
        verifyCode = findViewById(R.id.phone_verify_code);
        resendCode = findViewById(R.id.phone_resend_code);
        countdown = findViewById(R.id.phone_countdown);
        progress = findViewById(R.id.phone_progress);

        auth = FirebaseAuth.getInstance();
        callbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                // The code was read without the user (instant verification or SMS retrieval).
                code.setText(credential.getSmsCode());
                signIn(credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                progress.setVisibility(View.GONE);
                sendCode.setEnabled(true);
                phoneNumber.setError(e.getMessage());
            }

            @Override
            public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                progress.setVisibility(View.GONE);
                verificationId = id;
                resendToken = token;
                String number = phoneNumber.getText().toString().trim();
                codeSent.setText(getString(R.string.phone_code_sent, number));
                codeLayout.setVisibility(View.VISIBLE);
                // The resend goes to the number this code went to.
                resendCode.setOnClickListener(new ActionClickListener3(3, PhoneAuthActivity.this, number));
                startCountdown();
            }
        };

        sendCode.setOnClickListener(v -> requestCode());
        verifyCode.setOnClickListener(v -> verifyTypedCode());
    }

    /** Asks Firebase for a first code to the typed number. */
    void requestCode() {
        String number = phoneNumber.getText().toString().trim();
        if (number.isEmpty()) {
            phoneNumber.setError(getString(R.string.phone_number_required));
            return;
        }
        phoneNumber.setError(null);
        sendCode.setEnabled(false);
        progress.setVisibility(View.VISIBLE);
        PhoneAuthOptions options = PhoneAuthOptions.newBuilder(auth)
                .setPhoneNumber(number)
                .setTimeout(RESEND_SECONDS, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(callbacks)
                .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    /** Checks the typed code against the last code sent. */
    void verifyTypedCode() {
        String typed = code.getText().toString().trim();
        if (verificationId == null || typed.isEmpty()) {
            code.setError(getString(R.string.phone_code_required));
            return;
        }
        code.setError(null);
        signIn(PhoneAuthProvider.getCredential(verificationId, typed));
    }

    /** Signs in to Firebase with the code, then exchanges the ID token for the app's session. */
    void signIn(PhoneAuthCredential credential) {
        progress.setVisibility(View.VISIBLE);
        verifyCode.setEnabled(false);
        auth.signInWithCredential(credential).addOnCompleteListener(this, task -> {
            if (!task.isSuccessful()) {
                failed(task.getException().getMessage());
                return;
            }
            task.getResult().getUser().getIdToken(true).addOnCompleteListener(this, tokenTask -> {
                if (!tokenTask.isSuccessful()) {
                    failed(tokenTask.getException().getMessage());
                    return;
                }
                disposables.add(mediaApi.phoneLogin(tokenTask.getResult().getToken())
                        .subscribeOn(AppSchedulers.io)
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(this::signedIn, e -> failed(serverMessage(e))));
            });
        });
    }

    /**
     * Keeps the session's token, then reads the user's info with it, as the email sign-in does;
     * once both are stored the main screen opens. Without the info the session is dropped.
     */
    void signedIn(Login login) {
        tokenManager.saveToken(login);
        disposables.add(mediaApi.getUserProfile()
                .subscribeOn(AppSchedulers.io)
                .observeOn(MainScheduler.mainThread())
                .subscribe(user -> {
                    authManager.saveUserInfo(user);
                    stopCountdown();
                    startActivity(new Intent(this, BaseActivity.class));
                    finish();
                }, e -> {
                    tokenManager.deleteToken();
                    failed(serverMessage(e));
                }));
    }

    void failed(String message) {
        progress.setVisibility(View.GONE);
        verifyCode.setEnabled(true);
        code.setError(message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Counts down to when a new code may be asked for; the resend listener reads countDownTimer. */
    void startCountdown() {
        stopCountdown();
        countDownTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(RESEND_SECONDS), 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdown.setText(getString(R.string.phone_resend_in,
                        (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished + 999L)));
            }

            @Override
            public void onFinish() {
                countDownTimer = null;
                countdown.setText(null);
            }
        };
        countDownTimer.start();
    }

    void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /** The server's {"message": ...} of a refused request, else the error's own message. */
    static String serverMessage(Throwable e) {
        if (e instanceof HttpException && ((HttpException) e).response() != null
                && ((HttpException) e).response().errorBody() != null) {
            try {
                return JsonParser.parseString(((HttpException) e).response().errorBody().string())
                        .getAsJsonObject().get("message").getAsString();
            } catch (Exception notJson) {
                return e.getMessage();
            }
        }
        return e.getMessage();
    }

    @Override
    protected void onDestroy() {
        stopCountdown();
        disposables.clear();
        super.onDestroy();
    }
}
