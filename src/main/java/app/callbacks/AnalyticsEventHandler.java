/*
 * Routes values from several callback interfaces to the single stored target, casting target to
 * whatever type the called method expects. The mode chosen at construction decides what accept
 * does: mode 0 posts a MediaItem2 into a p0_2 holder, and any other mode treats the value as a
 * clipboard pick and writes it into the presenter's download params. onError and invoke ignore
 * mode and use target directly. An instance only works for the callback that matches the type it
 * was built with; any other call fails with a ClassCastException.
 */
package app.callbacks;

import android.text.TextUtils;

import adddownload.DownloadParams;
import app.ui.listeners.ReferrerDialogPresenter;

import adresponse.ResponseHolder;

import ads.ErrorHandler;

import app.dialog.ClipboardDialogFragment;

import com.android.volley.VolleyError;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.quareto.R;

import handlers.ErrorConsumer;

import app.media.MediaItem2;

import network.RequestResult;

import reactive.ValueConsumer;

import app.settings.prefs.SettingsStore;

public final class AnalyticsEventHandler implements ValueConsumer, ListenerSet.Event, RequestResult.ErrorListener, ErrorConsumer {
    /**
     * Selects the accept branch: 0 posts the value, and every other number, including the 2 set by
     * the event-time constructor, takes the clipboard branch.
     */
    public final int mode;
    /**
     * Held as a plain Object and cast on each call, so its real type is only checked when a
     * callback runs.
     */
    public final Object target;

    /**
     * The counters argument is not kept; only invoke is meaningful for an instance built here,
     * since target is an EventTime.
     */
    public AnalyticsEventHandler(AnalyticsListener.EventTime eventTime, DecoderCounters counters) {
        this.mode = 2;
        this.target = eventTime;
    }

    public AnalyticsEventHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // reactive.ValueConsumer
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                ((androidx.lifecycle.p0_2) this.target).postValue((MediaItem2) obj);
                return;
            default:
                ClipboardDialogFragment.ClipboardItem clipboardItem = (ClipboardDialogFragment.ClipboardItem) obj;
                ReferrerDialogPresenter referrerDialogPresenter = (ReferrerDialogPresenter) this.target;
                String label = clipboardItem.label;
                String value = clipboardItem.text;
                // The clipboard label picks which download field receives the text; a null label
                // would throw NullPointerException, since a Java string switch calls hashCode on
                // it.
                switch (label) {
                    case "url_clipboard_dialog":
                        // A null or empty clipboard text leaves the url unchanged and starts no
                        // fetch.
                        if (TextUtils.isEmpty(value)) {
                            return;
                        }
                        DownloadParams urlParams = referrerDialogPresenter.viewModel.params;
                        urlParams.url = value;
                        // Observers are notified after the field is set, so bound views read the
                        // new url and not the old one.
                        urlParams.notifyPropertyChanged(29);
                        // The url is read back from params, and only a non-empty stored url goes
                        // on to the auto-connect check.
                        if (TextUtils.isEmpty(referrerDialogPresenter.viewModel.params.url)) {
                            return;
                        }
                        SettingsStore settings = referrerDialogPresenter.viewModel.settings;
                        String autoConnectKey = settings.context.getString(R.string.pref_key_auto_connect);
                        // The auto-connect preference defaults to true when it was never saved, so
                        // fetchLink runs unless the user turned it off; if it is off, the url is
                        // only filled in.
                        if (settings.prefs.getBoolean(autoConnectKey, true)) {
                            referrerDialogPresenter.fetchLink();
                            return;
                        }
                        return;
                    case "referer_clipboard_dialog":
                        // An empty referer is ignored, so an existing referer is not cleared by an
                        // empty clipboard.
                        if (TextUtils.isEmpty(value)) {
                            return;
                        }
                        DownloadParams refererParams = referrerDialogPresenter.viewModel.params;
                        refererParams.referer = value;
                        refererParams.notifyPropertyChanged(19);
                        return;
                    case "checksum_clipboard_dialog":
                        // As with the other labels, empty text leaves the stored checksum
                        // unchanged.
                        if (TextUtils.isEmpty(value)) {
                            return;
                        }
                        DownloadParams checksumParams = referrerDialogPresenter.viewModel.params;
                        checksumParams.checksum = value;
                        checksumParams.notifyPropertyChanged(2);
                        return;
                    // Any other label is ignored without a change.
                    default:
                        return;
                }
        }
    }

    /**
     * The VolleyError is dropped; the handler's listener is told only that an error happened, with
     * no details.
     */
    @Override // network.RequestResult.ErrorListener
    public final void onError(VolleyError volleyError) {
        ((ErrorHandler) (ResponseHolder) this.target).listener.onError();
    }

    /**
     * Tells each analytics listener that DRM keys were loaded, stamped with the stored EventTime.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onDrmKeysLoaded((AnalyticsListener.EventTime) this.target);
    }
}
