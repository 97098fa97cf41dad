package com.quareto.ui.downloadmanager.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The download manager's settings: the folder new downloads go to (preferences file
 * "download_settings", key "download_dir"), saved when the screen is left.
 */
public class SettingsActivity extends AppCompatActivity {

    public static final String FILE = "download_settings";
    public static final String KEY_DIR = "download_dir";

    public EditText dirInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView label = new TextView(this);
        label.setText(KEY_DIR);
        dirInput = new EditText(this);
        dirInput.setText(getSharedPreferences(FILE, MODE_PRIVATE).getString(KEY_DIR,
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()));
        root.addView(label);
        root.addView(dirInput);
        setContentView(root);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = getSharedPreferences(FILE, MODE_PRIVATE).edit();
        editor.putString(KEY_DIR, dirInput.getText().toString().trim()).apply();
    }
}
