/*
 * Acts as the error consumer of a bookmark deletion: it logs the bookmark's url together with the
 * error's message and, only while the fragment still has a context, shows a short toast.
 */
package bookmarks;

import android.widget.Toast;

import com.quareto.R;
import com.quareto.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

import io.reactivex.rxjava3.functions.Consumer;
import logging.Logger2;

/**
 * A bookmark could not be deleted: logs the error and tells the user.
 */
public final class ErrorHandler implements Consumer<Throwable> {

    public final BookmarkFragment fragment;
    public final BrowserBookmark bookmark;

    public ErrorHandler(BookmarkFragment fragment, BrowserBookmark bookmark) {
        this.fragment = fragment;
        this.bookmark = bookmark;
    }

    @Override
    public void accept(Throwable error) {
        Logger2.log.e("Bookmark %s not deleted: %s", bookmark.url, error.getMessage());
        // A detached fragment returns a null context, so the toast is skipped and only the log
        // entry remains.
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), R.string.bookmark_delete_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
