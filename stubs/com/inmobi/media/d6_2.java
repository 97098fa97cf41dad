// Stand-in for an InMobi SDK internal (minified d6, not served): an ad's web view; b(view, url) is
// its posted step that loads a page, c(view, script) the one that runs a script in it, both kept
// here in order.
package com.inmobi.media;

import java.util.ArrayList;
import java.util.List;

public class d6_2 {
    public final List<String> loaded = new ArrayList<>();
    public final List<String> scripts = new ArrayList<>();

    public static void b(d6_2 view, String url) {
        view.loaded.add(url);
    }

    public static void c(d6_2 view, String script) {
        view.scripts.add(script);
    }
}
