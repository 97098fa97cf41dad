package app.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.google.android.exoplayer2.util.Log;
import com.quareto.R;
import com.quareto.data.local.entity.Animes;
import com.quareto.ui.viewmodels.AnimeViewModel;

import io.sentry.b2_2;

import java.io.File;

import logging.Logger;

import net.lingala.zip4j.exception.ZipException;

import reactive.QueuedTask;

import repository.AnalyticsTracker;

import subtitlemodel.SubtitleTrack;

import subtitles.AssEntryHandler;
import subtitles.SrtEntryHandler;
import subtitles.SubtitleFileTask;
import subtitles.VttEntryHandler;

import app.misc.SubtitleDownloadTask;

import zipio.ZipArchive;

import zipmodel.ZipEntryRef;

/**
 * Holds two untyped references; each callback method casts owner and payload to its own pair of
 * types, so a mismatched pair fails with ClassCastException only when that method runs.
 */
public final class SubtitleTaskHandler implements QueuedTask, PlatformServiceClient.CompletedListener, b2_2.c_2, SubtitleDownloadTask.Listener {
    public final Object owner;
    public final Object payload;

    @Override // app.misc.SubtitleDownloadTask.Listener
    public final void onFileDownloaded(File file) throws ZipException {
        SubtitleFileTask subtitleFileTask = (SubtitleFileTask) this.owner;
        Log.f("TAG", "file download completed");
        ZipArchive zipFile = new ZipArchive("subs.zip");
        Context context = subtitleFileTask.context;
        // The lookup key is the full path of subs.zip in the app's external files directory; when
        // such an entry exists it is removed and nothing is parsed.
        ZipEntryRef zipEntryRef = zipFile.getEntry(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        if (zipEntryRef != null) {
            zipFile.removeEntry(zipEntryRef);
            return;
        }
        SubtitleTrack subtitleTrack = (SubtitleTrack) this.payload;
        // The type must equal "vtt", "ass" or "srt" exactly, case included; null, empty or any
        // other value falls through to the toast.
        if (subtitleTrack.getType() != null && !subtitleTrack.getType().isEmpty() && subtitleTrack.getType().equals("vtt")) {
            new ZipArchive(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getEntries().forEach(new VttEntryHandler(subtitleFileTask, file));
        } else if (subtitleTrack.getType() != null && !subtitleTrack.getType().isEmpty() && subtitleTrack.getType().equals("ass")) {
            new ZipArchive(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getEntries().forEach(new AssEntryHandler(subtitleFileTask, file));
        } else if (subtitleTrack.getType() != null && !subtitleTrack.getType().isEmpty() && subtitleTrack.getType().equals("srt")) {
            new ZipArchive(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getEntries().forEach(new SrtEntryHandler(subtitleFileTask, file));
        } else {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, R.string.cannot_load_subs, 0).show();
        }
    }

    public SubtitleTaskHandler(Object obj, Object obj2) {
        this.owner = obj;
        this.payload = obj2;
    }

    @Override // io.sentry.b2_2.c_2
    public final void a(io.sentry.o0_2 value) {
        // Compared by reference, so only the very instance held in the owner's g triggers the
        // call.
        if (value == ((io.sentry.android.core.internal.gestures.d_2) this.owner).g) {
            ((io.sentry.i0_2) this.payload).g();
        }
    }

    @Override // com.facebook.internal.PlatformServiceClient.CompletedListener
    public final void completed(Bundle bundle) {
        GetTokenLoginMethodHandler.b((GetTokenLoginMethodHandler) this.owner, (LoginClient.Request) this.payload, bundle);
    }

    @Override // reactive.QueuedTask
    public final void run() {
        // The anime is deleted through the repository DAO; the log line only names it.
        AnalyticsTracker analyticsTracker = ((AnimeViewModel) this.owner).repository;
        Animes anime = (Animes) this.payload;
        Logger.tree.e("Removing %s to database", anime.getName());
        analyticsTracker.animeDao.delete(anime);
    }
}
