/*
 * Pairs an owner and a payload for five callbacks, each reading both as the types it needs. The
 * main path is onFileDownloaded: after a subtitle zip download, it opens a zip, removes a matching
 * entry if one is found, or else picks a VTT, ASS or SRT entry handler based on the format of the
 * first subtitle in the payload list, and runs it over every entry of the zip in the app's
 * external files directory. The other methods insert a series into favourites, report a video
 * decoder's release, call an AppLovin handler, and forward a shake event to CodelessManager.
 */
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

import app.models.SubtitleItem;

import captions.AssEntryHandler;
import captions.SrtEntryHandler;
import captions.SubtitleHelper;
import captions.VttEntryHandler;

import app.misc.SubtitleDownloadTask;

import net.lingala.zip4j.ZipFile;

import net.lingala.zip4j.model.FileHeader;

public final class SubtitleLoadHandler implements QueuedTask, hc_2.a_2, ViewIndexingTrigger.OnShakeListener, ListenerSet.Event, SubtitleDownloadTask.Listener {
    /**
     * Its type depends on the method called: SubtitleHelper, SerieDetailViewModel, EventTime,
     * FetchedAppSettings, or a_2.
     */
    public final Object owner;
    /**
     * Here a list of SubtitleItem, a Series, a decoder name, a String, or a bf_2, to match owner.
     */
    public final Object payload;

    @Override // app.misc.SubtitleDownloadTask.Listener
    public final void onFileDownloaded(File file) throws ZipException {
        SubtitleHelper subtitleJob = (SubtitleHelper) this.owner;
        Log.i("TAG", "file download completed");
        ZipFile zipFile = new ZipFile("subs.zip");
        Context context = subtitleJob.player;
        FileHeader zipEntryRef = zipFile.getFileHeader(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        // When the header is found, it is removed and the method returns, so no subtitles are
        // loaded from this download.
        if (zipEntryRef != null) {
            zipFile.removeFile(zipEntryRef);
            return;
        }
        // Only the first item's format is read; an empty list throws IndexOutOfBoundsException
        // from get(0).
        List list = (List) this.payload;
        // The null check guards the equals call; for example, format "vtt" uses VttEntryHandler,
        // "srt" takes the third branch, and "SRT" matches none of them.
        if (((SubtitleItem) list.get(0)).getFormat() != null && !((SubtitleItem) list.get(0)).getFormat().isEmpty() && ((SubtitleItem) list.get(0)).getFormat().equals("vtt")) {
            // A new ZipFile is opened on the external path, and every entry header is given to the
            // handler, which also receives the downloaded file.
            new ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new VttEntryHandler(subtitleJob, file));
        } else if (((SubtitleItem) list.get(0)).getFormat() != null && !((SubtitleItem) list.get(0)).getFormat().isEmpty() && ((SubtitleItem) list.get(0)).getFormat().equals("ass")) {
            new ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new AssEntryHandler(subtitleJob, file));
        } else if (((SubtitleItem) list.get(0)).getFormat() != null && !((SubtitleItem) list.get(0)).getFormat().isEmpty() && ((SubtitleItem) list.get(0)).getFormat().equals("srt")) {
            new ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new SrtEntryHandler(subtitleJob, file));
        } else {
            // Null, empty, or unknown formats show a short toast, since 0 is Toast.LENGTH_SHORT,
            // and load nothing.
            Toast.makeText(context, R.string.cannot_load_subs, 0).show();
        }
    }

    public SubtitleLoadHandler(Object obj, Object obj2) {
        this.owner = obj;
        this.payload = obj2;
    }

    @Override // com.applovin.impl.hc_2.a_2
    public final void a(Object obj) {
        // The callback's argument becomes the third parameter, after the stored a_2 and bf_2.
        com.applovin.impl.r0_2.T((com.applovin.impl.s0_2.a_2) this.owner, (bf_2) this.payload, (com.applovin.impl.s0_2) obj);
    }

    @Override // reactive.QueuedTask
    public final void run() {
        ((SerieDetailViewModel) this.owner).mediaRepository.favoritesDao.insert((Series) this.payload);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onVideoDecoderReleased((AnalyticsListener.EventTime) this.owner, (String) this.payload);
    }

    @Override // com.facebook.appevents.codeless.ViewIndexingTrigger.OnShakeListener
    public final void onShake() {
        // Passes the stored settings and string to CodelessManager's static b on each shake.
        CodelessManager.b((FetchedAppSettings) this.owner, (String) this.payload);
    }
}
