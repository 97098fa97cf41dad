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
 * Edits the name of the browser bookmark passed as "bookmark"; Save returns it, renamed, under the
 * same extra.
 */
public class EditBookmarkActivity extends AppCompatActivity {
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
            setResult(Activity.RESULT_OK, new Intent().putExtra("bookmark", bookmark));
            finish();
        });
    }
}
