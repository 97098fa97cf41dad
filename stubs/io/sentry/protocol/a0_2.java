// Stand-in for Sentry's User (minified protocol.a0): the user's segment, as baggage reports it.
package io.sentry.protocol;

public class a0_2 {
    public String segment;
}
