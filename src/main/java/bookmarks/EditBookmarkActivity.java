package bookmarks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.quareto.R;
import com.quareto.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

/**
 * Edits the browser bookmark passed as "bookmark": Save keeps it renamed, Delete removes it; the
 * result's action says which (the browser's BookmarkResultCallback reads it), with the bookmark
 * under the same extra.
 */
public class EditBookmarkActivity extends AppCompatActivity {
    public static final String ACTION_APPLY_CHANGES = "result_action_apply_changes";
    public static final String ACTION_DELETE_BOOKMARK = "result_action_delete_bookmark";

    public BrowserBookmark bookmark;
    public EditText nameInput;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_bookmark);
        bookmark = getIntent().getParcelableExtra("bookmark");
        if (bookmark == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.edit_bookmark_url)).setText(bookmark.url);
        nameInput = findViewById(R.id.edit_bookmark_name);
        nameInput.setText(bookmark.name);
        findViewById(R.id.edit_bookmark_save).setOnClickListener(v -> {
            String name = nameInput.getText().toString().trim();
            bookmark.name = name.isEmpty() ? bookmark.url : name;
            downloads.DownloadRepository.getInstance(this).dao.bookmarks().save(bookmark);
            finishWith(ACTION_APPLY_CHANGES);
        });
        findViewById(R.id.edit_bookmark_delete).setOnClickListener(v -> {
            downloads.DownloadRepository.getInstance(this).dao.bookmarks().delete(java.util.Collections.singletonList(bookmark)).blockingAwait();
            finishWith(ACTION_DELETE_BOOKMARK);
        });
    }

    /** Returns the bookmark to the browser with what was done to it. */
    private void finishWith(String action) {
        setResult(Activity.RESULT_OK, new Intent(action).putExtra("bookmark", bookmark));
        finish();
    }
}
