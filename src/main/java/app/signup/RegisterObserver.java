package app.signup;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quareto.R;
import com.quareto.data.model.auth.Login;
import com.quareto.ui.register.RegisterActivity;
import com.quareto.ui.register.RegistrationSucess;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * The answer to the registration form: the new user's token is stored (the user is signed in) and
 * the success screen replaces the form; a refusal brings the button back and shows the server's
 * message.
 */
public final class RegisterObserver implements Observer<Login> {

    public final RegisterActivity activity;

    public RegisterObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The request runs to its end even if the screen closes: the account is made either way.
    }

    @Override
    public void onNext(Login login) {
        activity.viewModel.saveToken(login);
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.startActivity(new Intent(activity, RegistrationSucess.class));
        // Back from the success screen does not return to the filled-in form.
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.registerButton.setVisibility(View.VISIBLE);
        Toast.makeText(activity, message(e), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {
        // onNext already moved on to the success screen.
    }

    /** The server's {"message": ...} of a refused request, else the generic error text. */
    private String message(Throwable e) {
        if (e instanceof HttpException && ((HttpException) e).response() != null) {
            ResponseBody body = ((HttpException) e).response().errorBody();
            try {
                JsonElement json = body == null ? null : JsonParser.parseString(body.string());
                if (json != null && json.isJsonObject()) {
                    JsonElement text = ((JsonObject) json).get("message");
                    if (text != null && text.isJsonPrimitive()) {
                        return text.getAsString();
                    }
                }
            } catch (java.io.IOException | RuntimeException ignored) {
                // Not the server's JSON: fall through to the generic text.
            }
        }
        return activity.getString(R.string.register_failed);
    }
}
