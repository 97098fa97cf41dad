// Stand-in for the PayPal checkout SDK's event bus (not served): fire(value) records what was
// sent, in order.
package com.paypal.pyplcheckout.common.events;

import java.util.ArrayList;
import java.util.List;

public class Events {

    public final List<Object> fired = new ArrayList<>();

    public void fire(Object value) {
        fired.add(value);
    }
}
