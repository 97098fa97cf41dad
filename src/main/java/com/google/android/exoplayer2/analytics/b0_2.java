/*
 * Holds two values and uses them according to the role it was built for. The roles are a video
 * input format change for analytics listeners, a download list menu click, or a movie item action
 * that hands media to the repository. Each method casts b and c to the types its role expects.
 */
package com.google.android.exoplayer2.analytics;

import android.os.Parcelable;
import android.view.MenuItem;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.downloadmanager.ui.main.DownloadItem;

import home.MoviesAdapter;
import com.quareto.ui.downloadmanager.ui.main.DownloadListAdapter;

public final class b0_2 implements ListenerSet.Event, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, io.reactivex.rxjava3.functions.Action {
    public final Object b;
    public final Object c;
    public final DecoderReuseEvaluation d;

    /**
     * A video input format change for the analytics listeners, with its reuse evaluation.
     */
    public b0_2(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        this.b = eventTime;
        this.c = format;
        this.d = decoderReuseEvaluation;
    }

    /**
     * Used for the menu and action roles. Here c is read as a DownloadItem or a Media, and d stays
     * null.
     */
    public b0_2(Object target, Parcelable parcelable) {
        this.b = target;
        this.c = parcelable;
        this.d = null;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object target) {
        // Both overloads are called, the two-argument one first, so listeners overriding either
        // form receive the change.
        AnalyticsListener listener = (AnalyticsListener) target;
        listener.onVideoInputFormatChanged((AnalyticsListener.EventTime) this.b, (Format) this.c);
        listener.onVideoInputFormatChanged((AnalyticsListener.EventTime) this.b, (Format) this.c, this.d);
    }

    @Override // PopupMenu.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        DownloadListAdapter.ClickListener clickListener = (DownloadListAdapter.ClickListener) this.b;
        // A null listener skips the callback, but the click is still reported as handled.
        if (clickListener != null) {
            clickListener.onItemMenuClicked(menuItem.getItemId(), (DownloadItem) this.c);
        }
        return true;
    }

    @Override // Action
    public void run() {
        ((MoviesAdapter.MovieViewHolder) this.b).adapter.repository.handleMedia((Media) this.c);
    }
}
