/*
 * Robolectric tests of the download manager's in-app browser: typing an address, the bookmark star
 * and its editor, the bookmarks list, and the app's clipboard share target. Activities started for
 * a result are built separately with Robolectric. Each result is then handed back by hand through
 * receiveResult(), because built activities are not linked to one another. BackendServer.start()
 * gives the base address the browser loads. Bookmark state is checked three ways: the browser's
 * isBookmarked field, the star's drawable through starFilled(), and the store behind bookmarks().
 */
package com.quareto.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;
import com.quareto.ui.downloadmanager.ui.browser.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;
import bookmarks.EditBookmarkActivity;

/** The download manager's in-app browser: the address bar and the bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest extends SignedInTest {

    /** Hands the bookmark editor's result back to the browser that opened it. */
    private static void returnFromEditor(BrowserActivity browser, ShadowActivity.IntentForResult request, EditBookmarkActivity editor) {
        // Passes the editor's result code and Intent to the browser's onActivityResult for the
        // original request. It then settles so the browser's bookmark lookup and star update run
        // before the caller asserts.
        Shadows.shadowOf(browser).receiveResult(request.intent, Shadows.shadowOf(editor).getResultCode(),
                Shadows.shadowOf(editor).getResultIntent());
        AppDriver.settle(200);
    }

    /** Whether the star is drawn filled (the framework's "on" star), as for a bookmarked page, rather than hollow. */
    private static boolean starFilled(BrowserActivity browser) {
        android.widget.ImageButton star = browser.findViewById(R.id.browser_bookmark);
        // getCurrent() unwraps a state or level drawable to the one drawn now. Its creating
        // resource id is compared with the framework's filled star, so a hollow star or any other
        // drawable gives false.
        return Shadows.shadowOf(star.getDrawable().getCurrent()).getCreatedFromResId() == android.R.drawable.btn_star_big_on;
    }

    private downloads.BookmarkDao bookmarks() {
        // Reads the bookmark DAO from the shared DownloadRepository instance for this app context.
        return downloads.DownloadRepository.getInstance(app).dao.bookmarks();
    }

    @Test
    public void aTypedAddressLoadsAndItsBookmarkIsAddedRenamedAndDeleted() {
        // Opened from the download list's browser button.
        com.quareto.ui.base.BaseActivity main = (com.quareto.ui.base.BaseActivity) openHome().requireActivity();
        // The browser is reached as a user reaches it: the downloads tab, then its browser button.
        // That button's started Intent is captured and used to build the activity.
        main.bottomNavigation.setSelectedItemId(R.id.navigation_downloads);
        AppDriver.settle(500);
        main.getSupportFragmentManager().findFragmentByTag(com.quareto.ui.base.BaseActivity.DOWNLOADS_TAG)
                .requireView().findViewById(R.id.downloads_browser).performClick();
        Intent opened = AppDriver.nextStarted(2_000);
        assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, opened).setup().get();
        String address = BackendServer.start().replace("http://", "") + "host/1";
        EditText bar = browser.findViewById(R.id.browser_address);
        bar.requestFocus();
        // After requestFocus(), the bar's focus listener is called directly. addressHasFocus is
        // set from that listener.
        bar.getOnFocusChangeListener().onFocusChange(bar, true);
        assertTrue(browser.addressHasFocus);
        bar.setText(address);
        // A single ACTION_DOWN of Enter submits the typed address.
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppDriver.settle(300);
        String loaded = "http://" + address;
        assertEquals(loaded, Shadows.shadowOf(browser.webView).getLastLoadedUrl());
        assertEquals(loaded, bar.getText().toString());
        // A newly typed address has no bookmark yet.
        assertFalse(browser.isBookmarked);
        // Leaving the bar ends the editing: its clear icon hides.
        bar.getOnFocusChangeListener().onFocusChange(bar, false);
        assertFalse(browser.addressHasFocus);
        assertFalse(browser.addressLayout.isEndIconVisible());

        // The star bookmarks the page and opens the bookmark in the editor: left with Back, the
        // page stays bookmarked and the star shows it; opened again, renamed there.
        browser.findViewById(R.id.browser_bookmark).performClick();
        // The star starts EditBookmarkActivity for a result. Each editor is built from that
        // request's own Intent.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(EditBookmarkActivity.class.getName(), request.intent.getComponent().getClassName());
        EditBookmarkActivity editor = Robolectric.buildActivity(EditBookmarkActivity.class, request.intent).setup().get();
        // Leaving the editor with Back still keeps the bookmark the star created, so the star
        // stays filled.
        editor.onBackPressed();
        returnFromEditor(browser, request, editor);
        assertTrue(starFilled(browser));
        browser.findViewById(R.id.browser_bookmark).performClick();
        request = Shadows.shadowOf(browser).getNextStartedActivityForResult();
        editor = Robolectric.buildActivity(EditBookmarkActivity.class, request.intent).setup().get();
        ((EditText) editor.findViewById(R.id.edit_bookmark_name)).setText("Server page");
        editor.findViewById(R.id.edit_bookmark_save).performClick();
        returnFromEditor(browser, request, editor);
        // Kept in the download manager's store, as the next start reads it.
        assertEquals("Server page", new downloads.DownloadDao(app.getSharedPreferences("downloads", 0),
                app.getSharedPreferences("bookmarks", 0)).bookmarks().find(loaded).name);
        assertTrue(browser.isBookmarked);
        assertTrue(starFilled(browser));

        // Opened again and deleted.
        browser.findViewById(R.id.browser_bookmark).performClick();
        request = Shadows.shadowOf(browser).getNextStartedActivityForResult();
        editor = Robolectric.buildActivity(EditBookmarkActivity.class, request.intent).setup().get();
        // The editor opens on the saved name, "Server page".
        assertEquals("Server page", ((EditText) editor.findViewById(R.id.edit_bookmark_name)).getText().toString());
        editor.findViewById(R.id.edit_bookmark_delete).performClick();
        returnFromEditor(browser, request, editor);
        // Delete removes the bookmark from the store, and both the browser's field and its star
        // turn off.
        assertNull(bookmarks().find(loaded));
        assertFalse(browser.isBookmarked);
        assertFalse(starFilled(browser));
        // The bar's clear icon empties the address.
        browser.addressLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertEquals("", bar.getText().toString());
    }

    @Test
    public void aBookmarkChosenInTheListOpensInTheBrowser() {
        String address = BackendServer.start() + "host/1";
        // The bookmark is saved before the browser opens, so the list shows exactly one row.
        bookmarks().save(new com.quareto.ui.downloadmanager.core.model.data.entity.BrowserBookmark(address, "Server page"));
        // Built with no Intent, so the page to load comes only from the list's result.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        browser.findViewById(R.id.browser_bookmarks).performClick();
        ShadowActivity.IntentForResult request = Shadows.shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(bookmarks.BookmarksActivity.class.getName(), request.intent.getComponent().getClassName());
        // The list is made visible so its RecyclerView lays out the row read through
        // getChildAt(0).
        bookmarks.BookmarksActivity list = Robolectric.buildActivity(bookmarks.BookmarksActivity.class, request.intent).setup().visible().get();
        AppDriver.settle(200);
        android.view.View row = list.list.getChildAt(0);
        assertEquals("Server page", ((android.widget.TextView) row.findViewById(R.id.bookmark_name)).getText().toString());
        // Tapping the row sets the list's result. Handed to the browser, it makes the browser load
        // the bookmarked address.
        row.performClick();
        Shadows.shadowOf(browser).receiveResult(request.intent, Shadows.shadowOf(list).getResultCode(),
                Shadows.shadowOf(list).getResultIntent());
        AppDriver.settle(300);
        assertEquals(address, Shadows.shadowOf(browser.webView).getLastLoadedUrl());
        // The star follows the page's state: cleared while it loads, set once it has finished.
        Shadows.shadowOf(browser.webView).getWebViewClient().onPageStarted(browser.webView, address, null);
        assertFalse(starFilled(browser));
        Shadows.shadowOf(browser.webView).getWebViewClient().onPageFinished(browser.webView, address);
        assertTrue(browser.isBookmarked);
        assertTrue(starFilled(browser));

        // In the list again, a row's menu: edit opens the editor, delete removes it; back in the
        // browser the star is cleared.
        browser.findViewById(R.id.browser_bookmarks).performClick();
        request = Shadows.shadowOf(browser).getNextStartedActivityForResult();
        list = Robolectric.buildActivity(bookmarks.BookmarksActivity.class, request.intent).setup().visible().get();
        AppDriver.settle(200);
        // A long click opens the row's popup menu, reached through DownloadsTest.listIn(). Item 0
        // is edit, which starts the editor from the list, and item 1 is delete.
        list.list.getChildAt(0).performLongClick();
        DownloadsTest.listIn(Shadows.shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        assertEquals(EditBookmarkActivity.class.getName(),
                Shadows.shadowOf(list).getNextStartedActivityForResult().intent.getComponent().getClassName());
        list.list.getChildAt(0).performLongClick();
        DownloadsTest.listIn(Shadows.shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        AppDriver.settle(300);
        assertEquals(0, list.list.getAdapter().getItemCount());
        list.onBackPressed();
        // The list leaves with Back and no data Intent, and the browser finds the page's bookmark
        // gone.
        Shadows.shadowOf(browser).receiveResult(request.intent, Shadows.shadowOf(list).getResultCode(), null);
        AppDriver.settle(200);
        assertFalse(browser.isBookmarked);
        assertFalse(starFilled(browser));
    }

    @Test
    public void aLinkSharedToCopyToClipboardIsOnTheClipboard() {
        // An ACTION_SEND of plain text, as a share sheet sends it.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://pages.quareto.invalid/harbor");
        // The share sheet's "Copy to clipboard" target is the app's own.
        assertEquals(app.dialog.ClipboardCopyActivity.class.getName(), app.getPackageManager()
                .queryIntentActivities(share, 0).get(0).activityInfo.name);
        app.dialog.ClipboardCopyActivity copy = Robolectric.buildActivity(app.dialog.ClipboardCopyActivity.class, share).setup().get();
        // The activity copies the text and finishes during setup(), keeping no screen.
        assertTrue(copy.isFinishing());
        // The shared text is the clipboard's first item.
        assertEquals("https://pages.quareto.invalid/harbor", app.getSystemService(android.content.ClipboardManager.class)
                .getPrimaryClip().getItemAt(0).getText().toString());
    }
}
