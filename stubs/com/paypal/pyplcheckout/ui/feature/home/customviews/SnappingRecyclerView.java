// Stand-in for the PayPal Checkout SDK's snapping card list (not served): only the listener
// interfaces that the app's merged callbacks implement.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.view.View;

public class SnappingRecyclerView {

    /** A card was swiped away. */
    public interface OnViewDismissedListener {
        void onDismissed(View view, int position);
    }

    /** A card snapped into the centre. */
    public interface OnViewSelectedListener {
        void onSelected(View view, int position);
    }
}
