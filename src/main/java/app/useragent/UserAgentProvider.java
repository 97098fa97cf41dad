package app.useragent;

import android.os.Build;

/**
 * The User-Agent header that the app's requests to its backend carry: the system's HTTP agent, or
 * one made of the app's name and the device when the system has none.
 */
public final class UserAgentProvider {

    private UserAgentProvider() {
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        if (agent != null && !agent.isEmpty()) {
            return agent;
        }
        return "EasyPlex (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
