// Stand-in for a Stripe SDK internal view (minified com.stripe.android.view.s, not served): o is
// its listener, r the value it hands on.
package com.stripe.android.view;

public class s_2 {

    public interface a_2 {
        void a(String value);
    }

    public a_2 o;
    public String r;
}
