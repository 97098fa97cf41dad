/*
 * Copies the text extra of the launching intent to the clipboard, labelled with the intent's MIME
 * type, then shows a toast and closes at once.
 */
package app.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.quareto.R;

public final class ClipboardCopyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without a text extra nothing is copied, but the activity still finishes.
        if (intent.hasExtra("android.intent.extra.TEXT")) {
            ((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(intent.getType(), intent.getCharSequenceExtra("android.intent.extra.TEXT")));
            Toast.makeText(getApplicationContext(), R.string.text_copied_to_clipboard,  Toast.LENGTH_SHORT).show();
        }
        finish();
        // Zero enter and exit animations hide the activity's brief appearance.
        overridePendingTransition(0, 0);
    }
}
