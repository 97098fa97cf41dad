package app.model;

import com.quareto.data.model.auth.Login;

/**
 * What the home screen keeps of a token refresh: the new sign-in (token), which TokenSaveRunnable
 * stores.
 */
public final class DialogInfo {
    public final Login token;

    public DialogInfo(Login token) {
        this.token = token;
    }
}
