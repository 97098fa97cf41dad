/*
 * Gives a stored owner and payload to four callbacks, each casting them to the types it needs.
 * onFileDownloaded loads subtitles from a downloaded zip with an entry handler chosen by the
 * payload SubtitleItem's format; the Sentry callback calls g on the payload only when the reported
 * value is the owner's g; completed forwards a login request and bundle; and run removes an anime
 * from favourites.
 */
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

import app.repository.MediaRepository;

import app.models.SubtitleItem;

import captions.AssEntryHandler;
import captions.SrtEntryHandler;
import captions.SubtitleHelper;
import captions.VttEntryHandler;

import app.misc.SubtitleDownloadTask;

import net.lingala.zip4j.ZipFile;

import net.lingala.zip4j.model.FileHeader;

public final class SubtitleTaskHandler implements QueuedTask, PlatformServiceClient.CompletedListener, b2_2.c_2, SubtitleDownloadTask.Listener {
    /**
     * One of SubtitleHelper, d_2, GetTokenLoginMethodHandler, or AnimeViewModel, depending on the
     * callback used.
     */
    public final Object owner;
    /**
     * Matches owner: a SubtitleItem, an i0_2, a LoginClient.Request, or an Animes entry.
     */
    public final Object payload;

    @Override // app.misc.SubtitleDownloadTask.Listener
    public final void onFileDownloaded(File file) throws ZipException {
        SubtitleHelper subtitleFileTask = (SubtitleHelper) this.owner;
        Log.i("TAG", "file download completed");
        ZipFile zipFile = new ZipFile("subs.zip");
        Context context = subtitleFileTask.player;
        FileHeader zipEntryRef = zipFile.getFileHeader(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        // A found header is removed, and the method returns before any subtitle format is checked.
        if (zipEntryRef != null) {
            zipFile.removeFile(zipEntryRef);
            return;
        }
        // Unlike a list payload, this single track's format decides the handler.
        SubtitleItem subtitleTrack = (SubtitleItem) this.payload;
        // Format "ass" skips this branch and uses AssEntryHandler in the next; the null check lets
        // equals run without throwing.
        if (subtitleTrack.getFormat() != null && !subtitleTrack.getFormat().isEmpty() && subtitleTrack.getFormat().equals("vtt")) {
            // Every entry header of the zip in external storage goes to the handler with the
            // downloaded file.
            new ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new VttEntryHandler(subtitleFileTask, file));
        } else if (subtitleTrack.getFormat() != null && !subtitleTrack.getFormat().isEmpty() && subtitleTrack.getFormat().equals("ass")) {
            new ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new AssEntryHandler(subtitleFileTask, file));
        } else if (subtitleTrack.getFormat() != null && !subtitleTrack.getFormat().isEmpty() && subtitleTrack.getFormat().equals("srt")) {
            new ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new SrtEntryHandler(subtitleFileTask, file));
        } else {
            // Any format other than vtt, ass, or srt, including null or empty, only shows a short
            // toast.
            Toast.makeText(context, R.string.cannot_load_subs, 0).show();
        }
    }

    public SubtitleTaskHandler(Object obj, Object obj2) {
        this.owner = obj;
        this.payload = obj2;
    }

    @Override // io.sentry.b2_2.c_2
    public final void a(io.sentry.o0_2 value) {
        // Uses reference equality, so only that exact object triggers the call; an equal but
        // different instance does nothing.
        if (value == ((io.sentry.android.core.internal.gestures.d_2) this.owner).g) {
            ((io.sentry.i0_2) this.payload).g();
        }
    }

    @Override // com.facebook.internal.PlatformServiceClient.CompletedListener
    public final void completed(Bundle bundle) {
        // Hands the bundle to the handler's static b with the stored request.
        GetTokenLoginMethodHandler.b((GetTokenLoginMethodHandler) this.owner, (LoginClient.Request) this.payload, bundle);
    }

    @Override // reactive.QueuedTask
    public final void run() {
        MediaRepository analyticsTracker = ((AnimeViewModel) this.owner).mediaRepository;
        Animes anime = (Animes) this.payload;
        // Logs the anime's name at error level before the DAO removes it.
        Logger.tree.e("Removing %s to database", anime.getName());
        analyticsTracker.favoritesDao.remove(anime);
    }
}
