/*
 * Handles a view click with one of three actions chosen by kind, casting target, arg1 and arg2
 * only when the click arrives. Kinds 0 and 1 forward the objects and the clicked view to static
 * handlers. Any other kind treats target as a StreamingetailsActivity and streams its media.
 */
package app.ui.click;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.misc.AppUtils;

import com.applovin.impl.sdk.j_2;
import com.applovin.impl.t9;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.streaming.StreamingetailsActivity;
import com.paypal.pyplcheckout.ui.feature.shipping.adapter.ShippingMethodsAdapter;

public final class ViewClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public final Object arg1;
    public final Object arg2;

    public ViewClickHandler(Object target, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ShippingMethodsAdapter.ItemViewHolder.b(
                        (ShippingMethodsAdapter.ShippingMethodsAdapterClickListener) target, (ShippingMethodsAdapter) arg1, (ShippingMethodsAdapter.ItemViewHolder) arg2, v);
                break;
            case 1:
                t9.a0((t9) target, (Activity) arg1, (j_2) arg2, v);
                break;
            default:
                StreamingetailsActivity activity = (StreamingetailsActivity) target;
                Media media = activity.media;
                // arg1 must be a String and arg2 a Dialog. The dialog is hidden only after
                // startStream returns, and the third argument is always null.
                activity.startStream(media, (String) arg1, null);
                ((Dialog) arg2).hide();
                break;
        }
    }
}
