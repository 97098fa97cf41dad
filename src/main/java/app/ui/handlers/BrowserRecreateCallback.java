/*
 * Result callback that ignores the returned result and its code. It recreates the browser activity
 * each time the launched screen returns.
 */
package app.ui.handlers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quareto.ui.downloadmanager.ui.browser.BrowserActivity;

public final class BrowserRecreateCallback implements ActivityResultCallback {

    public final BrowserActivity browser;

    public BrowserRecreateCallback(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult ar = (ActivityResult) obj;
        int i = BrowserActivity.classState;
        browser.recreate();
    }
}
