// Stand-in for an AppLovin SDK internal (minified a7, not served): a task the SDK times; its a_2 is
// the timer that fires it, f(timer, task) the step that fires one, kept in the timer's list.
package com.applovin.impl;

import java.util.ArrayList;
import java.util.List;

public class a7_2 {

    public static class a_2 {
        /** The tasks fired, in order. */
        public final List<a7_2> fired = new ArrayList<>();

        public static void f(a_2 timer, a7_2 task) {
            timer.fired.add(task);
        }
    }
}
