/*
 * Applies the result of the bookmark edit screen to the browser. Only an OK result with an intent
 * and a non-null action is handled. The action string decides how the browser's bookmarked flag
 * changes and which short snackbar message, if any, appears on the root layout. An unknown action
 * leaves both unchanged.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.snackbar.Snackbar;
import com.quareto.R;
import com.quareto.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quareto.ui.downloadmanager.ui.browser.BrowserActivity;

public final class BookmarkResultCallback implements ActivityResultCallback {

    public final BrowserActivity browser;

    public BookmarkResultCallback(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult ar = (ActivityResult) obj;
        int i = BrowserActivity.classState;

        BrowserActivity act = browser;
        act.getClass();

        Intent it = ar.getData();
        // A cancelled result or one without data is ignored, so the bookmark state stays as it
        // was.
        if (ar.getResultCode() == Activity.RESULT_OK && it != null) {
            String action = it.getAction();
            if (action != null) {
                BrowserBookmark bookmark = it.getParcelableExtra("bookmark");

                String message = null;
                switch (action) {
                    case "result_action_apply_changes":
                        // No message; only refresh whether the open page is the edited bookmark
                        act.isBookmarked = bookmark != null && bookmark.url.equals(act.viewModel.url.getValue());
                        break;
                    case "result_action_delete_bookmark":
                        // A quantity of 1 selects the singular form of the plural resource,
                        // because one bookmark is deleted here.
                        message = act.getResources().getQuantityString(R.plurals.browser_bookmark_deleted, 1);

                        // The flag is cleared only when the deleted bookmark's URL equals the
                        // current page URL. Deleting another bookmark, or getting no bookmark
                        // extra, keeps the flag as it was.
                        if (bookmark != null && bookmark.url.equals(act.viewModel.url.getValue())) {
                            act.isBookmarked = false;
                        }
                        break;
                    case "result_action_apply_changes_failed":
                        message = act.getString(R.string.browser_bookmark_change_failed);
                        break;
                    case "result_action_delete_bookmark_failed":
                        message = act.getResources().getQuantityString(R.plurals.browser_bookmark_delete_failed, 1);
                        break;
                }

                // The apply-changes and unknown actions set no message, so they show no snackbar.
                if (message != null) {
                    Snackbar.make(act.rootLayout, message, Snackbar.LENGTH_SHORT).show();
                }
            }
        }
    }
}
