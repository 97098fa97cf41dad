package bookmarks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.R;
import com.quareto.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

import java.util.List;

/**
 * The in-app browser's bookmark list: a tap returns the bookmark to the browser to open
 * ("action_open_bookmark", read by BookmarkOpenCallback); a row's long press opens its menu (edit,
 * delete, share: n_2); back returns nothing.
 */
public class BookmarksActivity extends AppCompatActivity implements BookmarksAdapter.ClickListener {

    public BookmarksAdapter adapter;
    public RecyclerView list;
    /** The bookmark editor, opened from a row's menu (n_2); the list shows its changes on return. */
    public androidx.activity.result.ActivityResultLauncher<Intent> editBookmarkLauncher;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks);
        list = findViewById(R.id.bookmarks_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BookmarksAdapter(this);
        list.setAdapter(adapter);
        editBookmarkLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> showBookmarks());
        showBookmarks();
    }

    void showBookmarks() {
        List<BrowserBookmark> all = downloads.DownloadRepository.getInstance(this).dao.bookmarks().all();
        adapter.submitList(all);
        findViewById(R.id.bookmarks_empty).setVisibility(all.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Deletes the bookmarks from the download manager's store, then shows the list left. */
    public void deleteBookmarks(List<BrowserBookmark> bookmarks) {
        downloads.DownloadRepository.getInstance(this).dao.bookmarks().delete(bookmarks)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showBookmarks, error -> android.widget.Toast.makeText(this,
                        R.string.bookmark_delete_failed, android.widget.Toast.LENGTH_SHORT).show());
    }
}
