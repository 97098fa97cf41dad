// Stand-in for the PayPal Checkout SDK: the paysheet's shipping methods list; ItemViewHolder.b(...)
// is a row's click, which selects its method and tells the listener.
package com.paypal.pyplcheckout.ui.feature.shipping.adapter;

import android.view.View;

public class ShippingMethodsAdapter {

    /** Told which shipping method row was picked. */
    public interface ShippingMethodsAdapterClickListener {
        void onShippingMethodSelected(int position);
    }

    /** The row picked last (-1: none). */
    public int selectedPosition = -1;

    public static class ItemViewHolder {
        /** The row's place in the list. */
        public int position;

        public static void b(ShippingMethodsAdapterClickListener listener, ShippingMethodsAdapter adapter, ItemViewHolder holder, View view) {
            adapter.selectedPosition = holder.position;
            listener.onShippingMethodSelected(holder.position);
        }
    }
}
