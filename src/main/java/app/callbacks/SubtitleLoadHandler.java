package app.callbacks;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.applovin.impl.bf_2;
import com.applovin.impl.hc_2;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Log;
import com.quareto.R;
import com.quareto.data.local.entity.Series;
import com.quareto.ui.viewmodels.SerieDetailViewModel;

import java.io.File;
import java.util.List;

import net.lingala.zip4j.exception.ZipException;

import reactive.QueuedTask;

import subtitlemodel.SubtitleTrack;

import subtitles.AssLineHandler;
import subtitles.SrtLineHandler;
import subtitles.SubtitleJob;
import subtitles.VttLineHandler;

import app.misc.SubtitleDownloadTask;

import zipio.ZipArchive;

import zipmodel.ZipEntryRef;

/**
 * Holds two untyped references; each method casts owner and payload to its own pair of types, so a
 * mismatched pair fails with ClassCastException only when that method runs.
 */
public final class SubtitleLoadHandler implements QueuedTask, hc_2.a_2, ViewIndexingTrigger.OnShakeListener, ListenerSet.Event, SubtitleDownloadTask.Listener {
    public final Object owner;
    public final Object payload;

    @Override // app.misc.SubtitleDownloadTask.Listener
    public final void onFileDownloaded(File file) throws ZipException {
        SubtitleJob subtitleJob = (SubtitleJob) this.owner;
        Log.f("TAG", "file download completed");
        ZipArchive zipFile = new ZipArchive("subs.zip");
        Context context = subtitleJob.context;
        // The lookup key is the full path of subs.zip under the external files directory; if such
        // an entry exists it is removed and nothing is parsed.
        ZipEntryRef zipEntryRef = zipFile.getEntry(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        if (zipEntryRef != null) {
            zipFile.removeEntry(zipEntryRef);
            return;
        }
        // Only the first track picks the format; an empty payload list throws
        // IndexOutOfBoundsException at get(0).
        List list = (List) this.payload;
        // Matching is exact and case-sensitive; a null, empty or unknown type ends in the toast.
        if (((SubtitleTrack) list.get(0)).getType() != null && !((SubtitleTrack) list.get(0)).getType().isEmpty() && ((SubtitleTrack) list.get(0)).getType().equals("vtt")) {
            new ZipArchive(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getEntries().forEach(new VttLineHandler(subtitleJob, file));
        } else if (((SubtitleTrack) list.get(0)).getType() != null && !((SubtitleTrack) list.get(0)).getType().isEmpty() && ((SubtitleTrack) list.get(0)).getType().equals("ass")) {
            new ZipArchive(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getEntries().forEach(new AssLineHandler(subtitleJob, file));
        } else if (((SubtitleTrack) list.get(0)).getType() != null && !((SubtitleTrack) list.get(0)).getType().isEmpty() && ((SubtitleTrack) list.get(0)).getType().equals("srt")) {
            new ZipArchive(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getEntries().forEach(new SrtLineHandler(subtitleJob, file));
        } else {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, R.string.cannot_load_subs, 0).show();
        }
    }

    public SubtitleLoadHandler(Object obj, Object obj2) {
        this.owner = obj;
        this.payload = obj2;
    }

    @Override // com.applovin.impl.hc_2.a_2
    public final void a(Object obj) {
        com.applovin.impl.r0_2.T((com.applovin.impl.s0_2.a_2) this.owner, (bf_2) this.payload, (com.applovin.impl.s0_2) obj);
    }

    @Override // reactive.QueuedTask
    public final void run() {
        ((SerieDetailViewModel) this.owner).repository.saveSerie((Series) this.payload);
    }

    /**
     * Here owner is read as the event time and payload as the string argument.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).q0((AnalyticsListener.EventTime) this.owner, (String) this.payload);
    }

    @Override // com.facebook.appevents.codeless.ViewIndexingTrigger.OnShakeListener
    public final void onShake() {
        CodelessManager.b((FetchedAppSettings) this.owner, (String) this.payload);
    }
}
