// Stand-in for the PayPal Checkout SDK's paysheet view model (not served): x(vm) ends the session
// after a logout.
package com.paypal.pyplcheckout.ui.feature.home.viewmodel;

public class MainPaysheetViewModel {
    public boolean loggedOut;

    public static void x(MainPaysheetViewModel viewModel) {
        viewModel.loggedOut = true;
    }

    /** Sends the intercept's status on the checkout's event bus. */
    public static void f(com.paypal.pyplcheckout.common.events.Events events,
                         com.paypal.pyplcheckout.data.api.interfaces.Status status) {
        events.fire(status);
    }

    /** Set once the feature flags are known and the login step may start. */
    public boolean loginStarted;

    public void proceedToLogin() {
        loginStarted = true;
    }

    public int clientConfigUpdates;

    /** The client configuration was updated. */
    public static void q(MainPaysheetViewModel viewModel) {
        viewModel.clientConfigUpdates++;
    }

    /** Sends the intercept's status on the checkout's event bus (as f). */
    public static void w(com.paypal.pyplcheckout.common.events.Events events,
                         com.paypal.pyplcheckout.data.api.interfaces.Status status) {
        events.fire(status);
    }
}
