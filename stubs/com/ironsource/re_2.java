// Stand-in for an ironSource SDK internal (minified re): receives controller messages.
package com.ironsource;

public interface re_2 {
    void a(ne_2 message);
}
