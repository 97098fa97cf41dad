// Stand-in for the Facebook SDK's GetTokenLoginMethodHandler (sign-in, not served): b(handler,
// request, result) takes the Facebook app's answer to a sign-in request, kept as the last answer.
package com.facebook.login;

import android.os.Bundle;

public class GetTokenLoginMethodHandler {
    public Bundle result;

    public static void b(GetTokenLoginMethodHandler handler, LoginClient.Request request, Bundle result) {
        handler.result = result;
    }
}
