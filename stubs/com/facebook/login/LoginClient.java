// Stand-in for the Facebook SDK's LoginClient (sign-in, not served): Request is a sign-in request.
package com.facebook.login;

public class LoginClient {
    public static class Request {
    }
}
