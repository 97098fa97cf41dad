// Stand-in for the Facebook gaming services' ContextCreateDialog (not served): b keeps the last
// response it was given.
package com.facebook.gamingservices;

import com.facebook.GraphResponse;

public class ContextCreateDialog {
    public GraphResponse lastResponse;

    public static void b(ContextCreateDialog dialog, GraphResponse response) {
        dialog.lastResponse = response;
    }
}
