package com.quareto.ui.downloadmanager.ui.browser;

import android.content.Intent;
import android.os.Bundle;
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
 * that bookmarks the page and opens the bookmark for editing (EditBookmarkActivity), and the
 * bookmark list (BookmarksActivity), whose chosen bookmark opens here.
 */
public class BrowserActivity extends AppCompatActivity {
    /** How many browser screens were created in this run. */
    public static int classState;

    public ActivityResultLauncher<Intent> editBookmarkLauncher;
    /** The bookmark list; the bookmark chosen there opens here (BookmarkOpenCallback). */
    public ActivityResultLauncher<Intent> openBookmarkLauncher;
    public WebView webView;
    public EditText addressInput;
    /** The page state and download requests of this screen. */
    public BrowserViewModel viewModel;
    /** Whether the page shown is among the bookmarks (the bookmark check sets it, the menu shows it). */
    public boolean isBookmarked;
    /** Whether the address bar is being edited (FocusChangeHandler). */
    public boolean addressHasFocus;
    /** The address bar's layout (its clear icon) and the screen's root (its snackbars). */
    public com.google.android.material.textfield.TextInputLayout addressLayout;
    public android.view.View rootLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        classState++;
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(BrowserViewModel.class);
        setContentView(R.layout.activity_browser);
        webView = findViewById(R.id.browser_web_view);
        addressInput = findViewById(R.id.browser_address);
        // The page's load state (BrowserObserver: the bookmark state is checked once it has finished).
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                viewModel.pageState.setValue(BrowserViewModel.PageState.PAGE_STARTED);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                viewModel.pageState.setValue(BrowserViewModel.PageState.PAGE_FINISHED);
            }
        });
        viewModel.pageState.observe(this, new app.ui.handlers.BrowserObserver(this, 0));
        addressLayout = findViewById(R.id.browser_address_layout);
        rootLayout = findViewById(R.id.browser_root);
        // The clear icon empties the address (DispatchClickListener kind 0: viewModel.url).
        addressLayout.setEndIconOnClickListener(new app.ui.handlers.DispatchClickListener(this, 0));
        // The bookmark editor saves or deletes the bookmark itself and says which it did
        // (BookmarkResultCallback); however it closes, the star then shows whether the page is stored.
        editBookmarkLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            new app.ui.handlers.BookmarkResultCallback(this).onActivityResult(result);
            refreshBookmarkState();
        });
        openBookmarkLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new app.ui.handlers.BookmarkOpenCallback(this));
        findViewById(R.id.browser_bookmarks).setOnClickListener(v ->
                openBookmarkLauncher.launch(new Intent(this, bookmarks.BookmarksActivity.class)));
        // The address bar holds viewModel.url; Enter loads it (BrowserKeyListener).
        addressInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable text) {
                if (!text.toString().equals(viewModel.url.getValue())) {
                    viewModel.url.setValue(text.toString());
                }
            }
        });
        addressInput.addTextChangedListener(new app.ui.handlers.UrlTextWatcher(this));
        addressInput.setOnKeyListener(new app.ui.handlers.BrowserKeyListener(this));
        addressInput.setOnFocusChangeListener(new app.ui.handlers.FocusChangeHandler(this, 0));
        viewModel.url.observe(this, address -> {
            if (!address.equals(addressInput.getText().toString())) {
                addressInput.setText(address);
            }
            refreshBookmarkState();
        });
        webView.setOnLongClickListener(new app.ui.handlers.BrowserLongClickListener(this));
        findViewById(R.id.browser_bookmark).setOnClickListener(v -> {
            String url = webView.getUrl() != null ? webView.getUrl() : addressInput.getText().toString();
            if (url.isEmpty()) {
                return;
            }
            BrowserBookmark bookmark = bookmarks().find(url);
            if (bookmark == null) {
                bookmark = new BrowserBookmark(url, webView.getTitle() != null ? webView.getTitle() : url);
                bookmarks().save(bookmark);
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
        viewModel.url.setValue(address);
        viewModel.loadUrl(webView);
    }

    /** The bookmarks, kept in the download manager's store. */
    private downloads.BookmarkDao bookmarks() {
        return downloads.DownloadRepository.getInstance(this).dao.bookmarks();
    }

    /** Checks whether the address shown is among the bookmarks; a failed lookup counts as not bookmarked. */
    public void refreshBookmarkState() {
        String address = viewModel.url.getValue();
        io.reactivex.rxjava3.core.Single.fromCallable(() -> address != null && bookmarks().find(address) != null)
                .subscribe(new app.callbacks.DispatchingListener(this, 1), new app.callbacks.ResultFailureListener(this, 1));
    }

    /** The bar is this screen's menu: its star shows whether the page is bookmarked. */
    @Override
    public void invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
        android.view.View star = findViewById(R.id.browser_bookmark);
        if (star != null) {
            star.setSelected(isBookmarked);
        }
    }
}
