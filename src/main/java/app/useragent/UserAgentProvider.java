package app.useragent;

/**
 * The User-Agent the app's requests carry: the system's HTTP agent of this device.
 */
public final class UserAgentProvider {

    private UserAgentProvider() {
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null || agent.isEmpty() ? "Quareto" : agent;
    }
}
