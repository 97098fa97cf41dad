/*
 * Pairs two values for three roles: reporting disabled video to analytics listeners, forwarding a
 * selected card to the snapping recycler view, and acting on a bookmark's popup menu. Each method
 * casts b and c to what its role needs, so only the matching method may run.
 */
package com.google.android.exoplayer2.analytics;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.quareto.R;
import com.quareto.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.paypal.pyplcheckout.data.api.interfaces.SelectedListener;
import com.paypal.pyplcheckout.ui.feature.home.customviews.CardUiModel;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalSnappingRecyclerView;

import java.util.Collections;
import java.util.regex.Pattern;

import bookmarks.BookmarksActivity;
import bookmarks.BookmarksAdapter;
import bookmarks.EditBookmarkActivity;
import urls.UrlUtils;

public final class n_2 implements ListenerSet.Event, SelectedListener, p.i0_2.a_2 {
    public final Object b;
    public final Object c;

    public n_2(Object first, Object second) {
        this.b = first;
        this.c = second;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object target) {
        ((AnalyticsListener) target).onVideoDisabled((AnalyticsListener.EventTime) this.b, (DecoderCounters) this.c);
    }

    @Override // com.paypal.pyplcheckout.data.api.interfaces.SelectedListener
    public void onTaskCompleted(CardUiModel cardUiModel) {
        // The recycler view, context and selected card are passed to the static method i in that
        // order.
        PayPalSnappingRecyclerView.i((PayPalSnappingRecyclerView) this.b, (Context) this.c, cardUiModel);
    }

    @Override // p.i0_2.a_2
    public boolean onMenuItemClick(MenuItem menuItem) {
        BookmarksAdapter.ClickListener clickListener = (BookmarksAdapter.ClickListener) this.b;
        if (clickListener != null) {
            int itemId = menuItem.getItemId();
            // The click listener must be the bookmarks activity itself, since its launcher and
            // methods are used directly.
            BookmarksActivity activity = (BookmarksActivity) clickListener;
            BrowserBookmark bookmark = (BrowserBookmark) this.c;
            if (itemId == R.id.edit_bookmark_menu) {
                Intent intent = new Intent(activity, EditBookmarkActivity.class);
                intent.putExtra("bookmark", bookmark);
                // The bookmark travels in the bookmark extra, and the edit screen starts through
                // the activity's editBookmarkLauncher.
                activity.editBookmarkLauncher.launch(intent, null);
            } else if (itemId == R.id.delete_bookmark_menu) {
                // Deletion takes a list, so the single bookmark is wrapped in a one-element list.
                activity.deleteBookmarks(Collections.singletonList(bookmark));
            } else if (itemId == R.id.share_bookmark_menu) {
                String url = bookmark.url;
                Pattern urlPattern = UrlUtils.urlPattern;
                // Sharing sends the bookmark URL as plain text through a system chooser titled
                // with the share_via string.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", "url");
                shareIntent.putExtra("android.intent.extra.TEXT", url);
                activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_via)));
            }
        }
        // Unknown ids and a null listener do nothing, yet every click is reported as handled.
        return true;
    }
}
