// Stand-in for the Facebook gaming services' ContextSwitchDialog (not served): a keeps the last
// response it was given.
package com.facebook.gamingservices;

import com.facebook.GraphResponse;

public class ContextSwitchDialog {
    public GraphResponse lastResponse;

    public static void a(ContextSwitchDialog dialog, GraphResponse response) {
        dialog.lastResponse = response;
    }
}
