// Stand-in for a Stripe 3DS2 SDK internal (minified views.e, not served): a_2 is its listener type;
// nothing in the app calls it.
package com.stripe.android.stripe3ds2.views;

public class e_2 {

    public interface a_2 {
    }
}
