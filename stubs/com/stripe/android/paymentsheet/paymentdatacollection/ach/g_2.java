// Stand-in for the Stripe SDK's US bank account form view model (minified g_2) and its arguments
// (b_2), as the form's component (app.di.ComponentBuilder) is given them; nothing else is used.
package com.stripe.android.paymentsheet.paymentdatacollection.ach;

public final class g_2 {
    private g_2() {
    }

    /** The form's arguments. */
    public static final class b_2 {
    }
}
