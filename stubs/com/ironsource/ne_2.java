// Stand-in for an ironSource SDK internal (minified ne): a message of the SDK's web controller.
package com.ironsource;

public class ne_2 {
    public final String name;

    public ne_2(String name) {
        this.name = name;
    }
}
