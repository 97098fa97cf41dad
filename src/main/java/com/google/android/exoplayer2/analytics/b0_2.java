package com.google.android.exoplayer2.analytics;

import android.os.Parcelable;
import android.view.MenuItem;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.downloadmanager.ui.main.DownloadItem;

import home.MoviesAdapter;
import downloadlist.DownloadListAdapter;

/**
 * Two untyped slots shared by three callbacks. The constructor used must match the callback that
 * will run, or the casts fail.
 */
public final class b0_2 implements ListenerSet.Event, p.i0_2.a_2, qq.a_2 {
    public final Object b;
    public final Object c;

    /**
     * The reuse evaluation is not stored; listeners get only the time and the format.
     */
    public b0_2(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        this.b = eventTime;
        this.c = format;
    }

    public b0_2(Object target, Parcelable parcelable) {
        this.b = target;
        this.c = parcelable;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object target) {
        AnalyticsListener listener = (AnalyticsListener) target;
        listener.m0((AnalyticsListener.EventTime) this.b, (Format) this.c);
    }

    @Override // p.i0_2.a_2
    public boolean onMenuItemClick(MenuItem menuItem) {
        DownloadListAdapter.ClickListener clickListener = (DownloadListAdapter.ClickListener) this.b;
        // A null listener is skipped, but the click is still reported as handled.
        if (clickListener != null) {
            clickListener.onItemMenuClicked(menuItem.getItemId(), (DownloadItem) this.c);
        }
        return true;
    }

    @Override // qq.a_2
    public void run() {
        ((MoviesAdapter.MovieViewHolder) this.b).adapter.repository.handleMedia((Media) this.c);
    }
}
