// Stand-in for the Facebook SDK's LoginManager (Facebook sign-in, not served): the one shared
// instance; logOut() ends the Facebook session the app signed in with (none under this stand-in).
package com.facebook.login;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    /** True while a Facebook sign-in is open. */
    public boolean loggedIn;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        loggedIn = false;
    }
}
