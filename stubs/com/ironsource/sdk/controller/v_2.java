// Stand-in for an ironSource SDK internal (minified com.ironsource.sdk.controller.v): the web
// controller; k(controller, message) queues a message for it.
package com.ironsource.sdk.controller;

import com.ironsource.ne_2;

import java.util.ArrayList;
import java.util.List;

public class v_2 {
    public final List<ne_2> messages = new ArrayList<>();

    public static void k(v_2 controller, ne_2 message) {
        controller.messages.add(message);
    }
}
