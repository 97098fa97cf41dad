// Stand-in for the Facebook SDK's LoginLogger (sign-in, not served): a(logger, parameters) is its
// posted step that logs a login event with its parameters, kept here in order.
package com.facebook.login;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class LoginLogger {

    /** The parameters of the events logged, in order. */
    public final List<Bundle> logged = new ArrayList<>();

    public static void a(LoginLogger logger, Bundle parameters) {
        logger.logged.add(parameters);
    }
}
