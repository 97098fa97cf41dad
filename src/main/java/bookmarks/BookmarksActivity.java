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
 * ("action_open_bookmark", read by BookmarkOpenCallback); back returns nothing.
 */
public class BookmarksActivity extends AppCompatActivity implements BookmarksAdapter.ClickListener {

    public BookmarksAdapter adapter;
    public RecyclerView list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks);
        list = findViewById(R.id.bookmarks_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BookmarksAdapter(this);
        list.setAdapter(adapter);
        List<BrowserBookmark> all = downloads.DownloadRepository.getInstance(this).dao.bookmarks().all();
        adapter.submitList(all);
        findViewById(R.id.bookmarks_empty).setVisibility(all.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClicked(BrowserBookmark bookmark) {
        setResult(RESULT_OK, new Intent("action_open_bookmark").putExtra("bookmark", bookmark));
        finish();
    }
}
