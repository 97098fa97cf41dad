/*
 * Key listener for the browser address field that turns an Enter press into a page load. It clears
 * focus and hides the keyboard before loading, so the screen goes back to the page.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.quareto.ui.downloadmanager.ui.browser.BrowserActivity;

public final class BrowserKeyListener implements View.OnKeyListener {

    public final BrowserActivity browser;

    public BrowserKeyListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int i = BrowserActivity.classState;
        BrowserActivity act = browser;
        act.getClass();

        // Enter in the address field hides the keyboard and loads the typed address
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            act.addressLayout.clearFocus();
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(act.addressInput.getWindowToken(), 0);
            act.viewModel.loadUrl(act.webView);
            // Only the Enter key-down is consumed. The matching key-up and all other keys return
            // false, so the field handles them as usual.
            return true;
        }
        return false;
    }
}
