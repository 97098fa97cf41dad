// Stand-in for an AppLovin SDK internal (minified com.applovin.impl.q1, not served): a_2 is an ad
// task whose f(task, id) step records the id it runs for.
package com.applovin.impl;

public class q1_2 {
    public static class a_2 {
        public String id;

        public static void f(a_2 task, String id) {
            task.id = id;
        }
    }
}
