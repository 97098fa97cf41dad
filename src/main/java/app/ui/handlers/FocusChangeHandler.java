/*
 * Focus listener whose mode decides the target. Mode 0 updates the browser when its address field
 * gains or loses focus. Any other mode passes the view and focus state to a static handler on the
 * shipping address review view.
 */
package app.ui.handlers;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.quareto.ui.downloadmanager.ui.browser.BrowserActivity;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.PayPalNewShippingAddressReviewView;

public final class FocusChangeHandler implements View.OnFocusChangeListener {

    public final int mode;
    public final KeyEvent.Callback target;

    public FocusChangeHandler(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (mode) {
            case 0: {
                BrowserActivity act = (BrowserActivity) target;

                if (!hasFocus) {
                    // Moving the cursor to position 0 when focus is lost keeps the start of a long
                    // address visible instead of its end.
                    act.addressInput.setSelection(0);
                }

                act.addressHasFocus = hasFocus;
                // The menu is rebuilt right after the focus flag changes, so it reflects the new
                // value.
                act.invalidateOptionsMenu();

                // The clear icon is only shown while editing a non-empty address
                boolean end = hasFocus && !TextUtils.isEmpty(act.viewModel.url.getValue());
                act.addressLayout.setEndIconVisible(end);
                return;
            }
            default:
                PayPalNewShippingAddressReviewView h =
                        (PayPalNewShippingAddressReviewView) target;
                PayPalNewShippingAddressReviewView.h(h, v, hasFocus);
        }
    }
}
