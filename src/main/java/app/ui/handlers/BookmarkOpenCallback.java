/*
 * Handles the result sent back from a bookmark screen to the browser. If the result intent has the
 * "action_open_bookmark" action and a bookmark extra, the bookmark's URL is loaded in the web
 * view. Any other result, including one with no data, only makes the browser recheck whether the
 * current page is bookmarked.
 */
package app.ui.handlers;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quareto.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quareto.ui.downloadmanager.ui.browser.BrowserActivity;

public final class BookmarkOpenCallback implements ActivityResultCallback {

    public final BrowserActivity browser;

    public BookmarkOpenCallback(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult ar = (ActivityResult) obj;
        int i = BrowserActivity.classState;

        BrowserActivity act = browser;
        act.getClass();

        Intent it = ar.getData();
        String action = it == null ? null : it.getAction();

        if ("action_open_bookmark".equals(action)) {
            BrowserBookmark bookmark = it.getParcelableExtra("bookmark");

            // A result with the open action but no bookmark extra does nothing: the page is
            // neither loaded nor rechecked.
            if (bookmark != null) {
                act.viewModel.url.setValue(bookmark.url);
                act.viewModel.loadUrl(act.webView);
            }
        } else {
            act.refreshBookmarkState();
        }
    }
}
