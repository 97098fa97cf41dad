package app.callbacks;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.applovin.impl.sdk.ad.AppLovinAdImpl;
import com.applovin.impl.tl_2;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.util.Log;
import com.quareto.R;
import com.quareto.data.local.entity.Stream;
import com.quareto.ui.viewmodels.StreamingDetailViewModel;

import io.sentry.b2_2;
import io.sentry.v3_2;
import io.sentry.z1_2;

import java.io.File;

import net.lingala.zip4j.exception.ZipException;

import app.misc.SubtitleDownloadTask;
import app.models.SubtitleItem;
import reactive.QueuedTask;
import captions.AssEntryHandler;
import captions.SrtEntryHandler;
import captions.SubtitleHelper;
import captions.VttEntryHandler;
import mapping.Mapper;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

// This class contains multiple implementations:
// QueuedTask, Mapper, SynchronizationGuard.CriticalSection,
// b2_2.a_2, SubtitleDownloadTask.Listener
public final class MultiTaskHandler implements QueuedTask, Mapper,
        SynchronizationGuard.CriticalSection, b2_2.a_2, SubtitleDownloadTask.Listener {

    /**
     * Types per method: SentryOptions-like options and scope for a, slot id and ad load id strings
     * for apply, SubtitleHelper and SubtitleTrack for onFileDownloaded, Uploader and
     * TransportContext for execute, view model and Stream for run.
     */
    public final Object source;
    public final Object payload;

    public MultiTaskHandler(Object source, Object payload) {
        this.source = source;
        this.payload = payload;
    }

    @Override
    public void a(z1_2 event) {
        // b2_2.a_2: fill in the sentry baggage
        io.sentry.d_2 baggage = event.e;
        v3_2 options = (v3_2) source;
        if (baggage == null) {
            baggage = new io.sentry.d_2(options.getLogger());
            event.e = baggage;
        }

        boolean isMutable = baggage.b;
        if (!isMutable) {
            return;
        }

        io.sentry.i0_2 scope = (io.sentry.i0_2) payload;
        z1_2 scopeEvent = scope.m();
        io.sentry.protocol.a0_2 currentUser = scope.getUser();

        String traceIdStr = scopeEvent.a.toString();
        // The trace id comes from the scope's current event, not from the event passed in.
        baggage.d("sentry-trace_id", traceIdStr);

        String dsn = options.getDsn();
        String publicKey = new io.sentry.p_2(dsn).b;
        baggage.d("sentry-public_key", publicKey);

        String release = options.getRelease();
        baggage.d("sentry-release", release);

        String environment = options.getEnvironment();
        baggage.d("sentry-environment", environment);

        // The user segment is written only when the scope has a user; otherwise the key is set to
        // null.
        String userSegment = currentUser != null ? io.sentry.d_2.c(currentUser) : null;
        baggage.d("sentry-user_segment", userSegment);

        // These three keys are always written as null here.
        baggage.d("sentry-transaction", null);
        baggage.d("sentry-sample_rate", null);
        baggage.d("sentry-sampled", null);

        baggage.b = false;
    }

    @Override
    public Object apply(Object arg) {
        // Mapper
        tl_2 responseParams = (tl_2) arg;
        String slotId = (String) source;
        String adLoadId = (String) payload;
        // Binds the slot id and ad load id given at construction to each mapped response.
        return AppLovinAdImpl.b(slotId, adLoadId, responseParams);
    }

    @Override
    public void onFileDownloaded(File file) throws ZipException {
        // SubtitleDownloadTask.Listener - subtitle archive downloaded
        SubtitleHelper subtitleHelper = (SubtitleHelper) source;
        subtitleHelper.getClass();
        String tag = "TAG";
        String msg = "file download completed";
        Log.i(tag, msg);

        // An entry found under the full archive path is removed and the method returns without
        // parsing any subtitles.
        ZipFile zipFile = new ZipFile("subs.zip");
        File cacheDir = Environment.getDataDirectory();
        String cachePath = cacheDir.getAbsolutePath();
        Context context = subtitleHelper.context;
        File externalFiles = context.getExternalFilesDir(cachePath);
        String filePath = externalFiles + "/subs.zip";

        FileHeader fileHeader = zipFile.getFileHeader(filePath);
        if (fileHeader != null) {
            zipFile.removeFile(fileHeader);
            return;
        }

        SubtitleItem track = (SubtitleItem) payload;
        // The type must be exactly "vtt", "ass" or "srt" (case-sensitive); null, empty or any
        // other value ends in the cannot_load_subs toast.
        String extType = track.getFormat();
        if (extType != null && !extType.isEmpty() && extType.equals("vtt")) {
            File cacheDir2 = Environment.getDataDirectory();
            String cachePath2 = cacheDir2.getAbsolutePath();
            File externalFiles2 = context.getExternalFilesDir(cachePath2);
            String filePath2 = externalFiles2 + "/subs.zip";
            ZipFile zipFile2 = new ZipFile(filePath2);
            // Every header in the archive is passed to the handler together with the downloaded
            // file.
            zipFile2.getFileHeaders().forEach(new VttEntryHandler(subtitleHelper, file));
            return;
        }

        extType = track.getFormat();
        if (extType != null && !extType.isEmpty() && extType.equals("ass")) {
            File cacheDir2 = Environment.getDataDirectory();
            String cachePath2 = cacheDir2.getAbsolutePath();
            File externalFiles2 = context.getExternalFilesDir(cachePath2);
            String filePath2 = externalFiles2 + "/subs.zip";
            ZipFile zipFile2 = new ZipFile(filePath2);
            zipFile2.getFileHeaders().forEach(new AssEntryHandler(subtitleHelper, file));
        } else {
            extType = track.getFormat();
            if (extType != null && !extType.isEmpty() && extType.equals("srt")) {
                File cacheDir2 = Environment.getDataDirectory();
                String cachePath2 = cacheDir2.getAbsolutePath();
                File externalFiles2 = context.getExternalFilesDir(cachePath2);
                String filePath2 = externalFiles2 + "/subs.zip";
                ZipFile zipFile2 = new ZipFile(filePath2);
                zipFile2.getFileHeaders().forEach(new SrtEntryHandler(subtitleHelper, file));
            } else {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, R.string.cannot_load_subs, 0).show();
            }
        }
    }

    @Override
    public Object execute() {
        // SynchronizationGuard.CriticalSection
        Uploader uploader = (Uploader) source;
        // The returned value goes back through the synchronization guard to its caller.
        return uploader.c.I0((TransportContext) payload);
    }

    @Override
    public void run() {
        // QueuedTask
        StreamingDetailViewModel viewModel = (StreamingDetailViewModel) source;
        Stream stream = (Stream) payload;
        // The insert runs on the thread that runs this task.
        viewModel.repository.streamsDao.insert(stream);
    }
}
