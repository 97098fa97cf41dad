/*
 * On a long press in the browser's web view, checks what is under the finger. For an image or a
 * link, it opens a bottom-sheet context menu with that URL in its "url" argument.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.quareto.ui.downloadmanager.ui.browser.BrowserActivity;

public final class BrowserLongClickListener implements View.OnLongClickListener {

    public final BrowserActivity browser;

    public BrowserLongClickListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public boolean onLongClick(View v) {
        BrowserActivity act = browser;

        WebView.HitTestResult result = act.webView.getHitTestResult();
        switch (result.getType()) {
            case WebView.HitTestResult.IMAGE_TYPE:
            // All three image and link hit types take the same path. Any other type returns false,
            // so the press is not consumed.
            case WebView.HitTestResult.SRC_ANCHOR_TYPE:
            case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                String extra = result.getExtra();
                if (extra != null) {
                    ContextMenuDialog dialog = new ContextMenuDialog();

                    Bundle b = new Bundle();
                    b.putString("url", extra);
                    dialog.setArguments(b);
                    dialog.show(act.getSupportFragmentManager(), "context_menu_dialog");
                }
                // The press is consumed even when the hit has no URL extra; in that case no menu
                // appears.
                return true;
            default:
                return false;
        }
    }
}
