// Stand-in for an IronSource SDK internal (minified mj, not served): an event of an ad unit.
package com.ironsource;

public class mj_2 {
    public final String name;

    public mj_2(String name) {
        this.name = name;
    }
}
