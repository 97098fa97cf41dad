/*
 * Displays one browser bookmark's name and address, read from the arguments that newInstance
 * writes, and wires the delete button to a shared click listener. onAttach fills holder.repository
 * before the view is created, so the delete path can reach the bookmark store; disposables gathers
 * subscriptions and is cleared in onDestroy.
 */
package bookmarks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quareto.R;
import com.quareto.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quareto.ui.search.SearchActionClickListener;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Shows the browser bookmark passed as "bookmark" in the arguments, with a delete button
 * (SearchActionClickListener kind 1) that removes it from the browser's bookmarks.
 */
public class BookmarkFragment extends Fragment {

    /** The bookmarks store, reached as holder.repository.dao.bookmarks(). */
    public final Holder holder = new Holder();
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        // Set on each attach, which comes before onCreateView, so the repository is in place by
        // the time the delete listener can fire.
        holder.repository = downloads.DownloadRepository.getInstance(context);
    }

    public static BookmarkFragment newInstance(BrowserBookmark bookmark) {
        BookmarkFragment fragment = new BookmarkFragment();
        Bundle args = new Bundle();
        args.putParcelable("bookmark", bookmark);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_bookmark, container, false);
        // If "bookmark" is missing or null, both text views keep what the layout sets, but the
        // delete button is still wired below.
        BrowserBookmark bookmark = requireArguments().getParcelable("bookmark");
        if (bookmark != null) {
            ((TextView) root.findViewById(R.id.bookmark_name)).setText(bookmark.name);
            ((TextView) root.findViewById(R.id.bookmark_url)).setText(bookmark.url);
        }
        root.findViewById(R.id.bookmark_delete).setOnClickListener(new SearchActionClickListener(this, 1));
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes whatever is still pending, such as a running delete, while leaving the
        // container usable, unlike dispose().
        disposables.clear();
    }

    /** The download manager's store, whose dao holds the bookmarks. */
    public static final class Holder {
        public downloads.DownloadRepository repository;
    }
}
