package app.misc;

import android.app.Activity;
import android.content.Intent;

import bookmarks.BookmarkFragment;
import com.quareto.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runs when a background task completed; kind selects the owner. 1: a browser bookmark was
 * deleted from BookmarkFragment, whose activity returns it (with "deleted" set) and closes.
 */
public final class ResultCallback2 implements Action {

    public final int kind;
    public final Object owner;
    public final Object value;

    public ResultCallback2(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                BookmarkFragment fragment = (BookmarkFragment) owner;
                Activity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                Intent data = new Intent().putExtra("bookmark", (BrowserBookmark) value).putExtra("deleted", true);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                return;
            }
            default:
                throw new IllegalStateException("No completion of kind " + kind);
        }
    }
}
