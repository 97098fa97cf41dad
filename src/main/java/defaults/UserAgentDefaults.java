package defaults;

/** The user agents the download settings offer; the first is used when the device names none. */
public final class UserAgentDefaults {

    /** One user agent string. */
    public static final class Agent {
        public final String value;

        public Agent(String value) {
            this.value = value;
        }
    }

    public static final Agent[] agents = {
            new Agent("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36"),
            new Agent("Mozilla/5.0 (X11; Linux x86_64; rv:120.0) Gecko/20100101 Firefox/120.0"),
    };

    private UserAgentDefaults() {
    }
}
