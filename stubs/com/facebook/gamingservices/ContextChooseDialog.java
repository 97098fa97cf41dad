// Stand-in for the Facebook gaming services' ContextChooseDialog (not served): a keeps the last
// response it was given.
package com.facebook.gamingservices;

import com.facebook.GraphResponse;

public class ContextChooseDialog {
    public GraphResponse lastResponse;

    public static void a(ContextChooseDialog dialog, GraphResponse response) {
        dialog.lastResponse = response;
    }
}
