/*
 * Text watcher for the browser address field that rechecks after each edit whether to show the
 * clear icon. The icon is visible only while the field has focus and contains text. The two
 * earlier callbacks do nothing.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.quareto.ui.downloadmanager.ui.browser.BrowserActivity;

public final class UrlTextWatcher implements TextWatcher {

    public final BrowserActivity browser;

    public UrlTextWatcher(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean visible = s.length() > 0 && browser.addressInput.hasFocus();
        int i = BrowserActivity.classState;
        browser.addressLayout.setEndIconVisible(visible);
    }
}
