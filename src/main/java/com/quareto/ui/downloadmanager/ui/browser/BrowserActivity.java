package com.quareto.ui.downloadmanager.ui.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.handlers.SwitchClickListener;
import com.quareto.R;
import com.quareto.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

/**
 * The in-app browser of the download manager: an address field, the page, and a bookmark button
 * that bookmarks the page and opens the bookmark for editing (EditBookmarkActivity).
 */
public class BrowserActivity extends AppCompatActivity {
    /** How many browser screens were created in this run. */
    public static int classState;

    public ActivityResultLauncher<Intent> editBookmarkLauncher;
    public WebView webView;
    public EditText addressInput;
    /** The page state and download requests of this screen. */
    public BrowserViewModel viewModel;
    /** Whether the page shown is among the bookmarks (the bookmark check sets it, the menu shows it). */
    public boolean isBookmarked;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        classState++;
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(BrowserViewModel.class);
        setContentView(R.layout.activity_browser);
        webView = findViewById(R.id.browser_web_view);
        addressInput = findViewById(R.id.browser_address);
        webView.setWebViewClient(new WebViewClient());
        editBookmarkLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // An edited bookmark comes back under "bookmark"; a cancelled edit changes nothing.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                BrowserBookmark edited = result.getData().getParcelableExtra("bookmark");
                if (edited != null) {
                    BrowserBookmarks.save(edited);
                }
            }
        });
        addressInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                load(addressInput.getText().toString());
                return true;
            }
            return false;
        });
        findViewById(R.id.browser_bookmark).setOnClickListener(v -> {
            String url = webView.getUrl() != null ? webView.getUrl() : addressInput.getText().toString();
            if (url.isEmpty()) {
                return;
            }
            BrowserBookmark bookmark = BrowserBookmarks.find(url);
            if (bookmark == null) {
                bookmark = new BrowserBookmark(url, webView.getTitle() != null ? webView.getTitle() : url);
                BrowserBookmarks.save(bookmark);
            }
            new SwitchClickListener(0, this, bookmark).onClick(v);
        });
        String start = getIntent().getDataString();
        if (start != null) {
            load(start);
        }
    }

    /** Opens the address; one without a scheme is taken as http. */
    public void load(String address) {
        String url = address.trim();
        if (url.isEmpty()) {
            return;
        }
        if (!url.contains("://")) {
            url = "http://" + url;
        }
        addressInput.setText(url);
        webView.loadUrl(url);
    }
}
