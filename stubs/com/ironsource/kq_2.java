// Stand-in for an IronSource SDK internal (minified kq, not served): an ad unit's event reporter;
// c(reporter, event) is its posted step that reports one, kept here in order.
package com.ironsource;

import java.util.ArrayList;
import java.util.List;

public class kq_2 {
    public final List<mj_2> reported = new ArrayList<>();

    public static void c(kq_2 reporter, mj_2 event) {
        reporter.reported.add(event);
    }
}
