package downloads;

import android.net.Uri;
import android.os.SystemClock;
import android.provider.DocumentsContract;

import app.callbacks.DispatchingListener;

import com.quareto.R;
import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download running: it fetches the link over HTTP (with the download's user agent, else the
 * settings', and its referer) into the download's folder, resuming a file paused part-way when the
 * server allows it, and saves its progress in the list as it goes (the notifications and the list
 * follow it). It ends finished (its checksum checked when it has one, the file moved when the
 * settings ask), failed (the HTTP status, or a connection or file error, the file removed when the
 * settings ask) or stopped (paused, cancelled, or held back by a rule).
 */
public final class DownloadTask implements Runnable {

    /** How often the progress is saved while the file comes in. */
    private static final long SAVE_EVERY_MS = 250;

    public final InfoRequest engine;
    public final DownloadInfo info;
    private volatile boolean stopped;
    private volatile int stopStatus;
    private volatile Call call;

    public DownloadTask(InfoRequest engine, DownloadInfo info) {
        this.engine = engine;
        this.info = info;
    }

    public void start() {
        engine.executor.execute(this);
    }

    /** Stops the download, which then keeps the given status (paused, cancelled or waiting). */
    public void stop(int status) {
        stopStatus = status;
        stopped = true;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    @Override
    public void run() {
        try {
            if (stopped) {
                stopWith();
                return;
            }
            info.statusCode = DownloadInfo.STATUS_RUNNING;
            info.statusMsg = null;
            engine.repo.updateInfo(info, false, false);
            download();
        } catch (IOException e) {
            if (stopped) {
                stopWith();
            } else {
                fail(DownloadInfo.STATUS_HTTP_DATA_ERROR, e.getMessage());
            }
        } finally {
            engine.tasks.remove(info.id);
        }
    }

    private void download() throws IOException {
        Uri dir = Uri.parse(info.dirPath);
        boolean tree = "content".equals(dir.getScheme());
        File file = tree ? null : info.file();
        if (file != null && !file.getParentFile().isDirectory() && !file.getParentFile().mkdirs()) {
            fail(DownloadInfo.STATUS_FILE_ERROR, engine.appContext.getString(R.string.unable_to_open_folder));
            return;
        }
        // A paused file goes on from the bytes it had (the file itself may be preallocated).
        long have = file != null && file.exists() ? Math.min(info.downloadedBytes, file.length()) : 0;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(engine.settings.getTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(engine.settings.getTimeout(), TimeUnit.MILLISECONDS)
                .build();
        Request.Builder request = new Request.Builder().url(info.url)
                .header("User-Agent", info.userAgent != null && !info.userAgent.isEmpty() ? info.userAgent : engine.settings.getUserAgent());
        if (info.referer != null && !info.referer.isEmpty()) {
            request.header("Referer", info.referer);
        }
        if (have > 0) {
            request.header("Range", "bytes=" + have + "-");
        }
        call = client.newCall(request.build());
        if (stopped) {
            stopWith();
            return;
        }
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                fail(response.code(), response.message());
                return;
            }
            ResponseBody body = response.body();
            boolean append = have > 0 && response.code() == 206;
            long length = body.contentLength();
            info.totalBytes = length < 0 ? -1 : length + (append ? have : 0);
            info.downloadedBytes = append ? have : 0;
            if (body.contentType() != null) {
                info.mimeType = body.contentType().type() + "/" + body.contentType().subtype();
            }
            try (InputStream in = body.byteStream(); OutputStream out = open(dir, file, append ? have : 0)) {
                byte[] buffer = new byte[16 * 1024];
                long savedAt = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    info.downloadedBytes += n;
                    if (stopped) {
                        break;
                    }
                    long now = SystemClock.elapsedRealtime();
                    if (now - savedAt >= SAVE_EVERY_MS) {
                        savedAt = now;
                        engine.repo.updateInfo(info, false, true);
                    }
                }
            }
        }
        if (stopped) {
            stopWith();
            return;
        }
        info.totalBytes = info.downloadedBytes;
        if (file != null && file.length() > info.downloadedBytes) {
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                raf.setLength(info.downloadedBytes);
            }
        }
        File moveTo = file == null ? null : engine.moveAfterDownloadDir();
        if (moveTo != null && (moveTo.isDirectory() || moveTo.mkdirs()) && file.renameTo(new File(moveTo, info.fileName))) {
            info.dirPath = Uri.fromFile(moveTo).toString();
        }
        if (info.checksum != null && !info.checksum.isEmpty()) {
            // Sets 200 or the checksum error, and saves the info.
            new DispatchingListener(engine, 2).accept(info);
        } else {
            info.statusCode = DownloadInfo.STATUS_SUCCESS;
            engine.repo.updateInfo(info, true, true);
        }
    }

    /**
     * The file's stream: a file of a file:// folder, written from offset (0, or where a paused
     * download stopped), its whole size reserved first when the settings preallocate; or a new
     * document of a picked folder.
     */
    private OutputStream open(Uri dir, File file, long offset) throws IOException {
        if (file != null) {
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            try {
                raf.setLength(offset);
                if (engine.settings.prefs.getBoolean(engine.appContext.getString(R.string.pref_key_preallocate_disk_space), true)
                        && info.totalBytes > 0) {
                    raf.setLength(info.totalBytes);
                }
                raf.seek(offset);
            } catch (IOException e) {
                raf.close();
                throw e;
            }
            return java.nio.channels.Channels.newOutputStream(raf.getChannel());
        }
        Uri parent = DocumentsContract.buildDocumentUriUsingTree(dir, DocumentsContract.getTreeDocumentId(dir));
        Uri document = DocumentsContract.createDocument(engine.appContext.getContentResolver(), parent,
                info.mimeType != null ? info.mimeType : "application/octet-stream", info.fileName);
        if (document == null) {
            throw new IOException("Cannot create " + info.fileName + " in " + dir);
        }
        info.documentUri = document.toString();
        return engine.appContext.getContentResolver().openOutputStream(document);
    }

    private void stopWith() {
        info.statusCode = stopStatus;
        if (stopStatus != DownloadInfo.STATUS_CANCELLED) {
            engine.repo.updateInfo(info, false, true);
        }
    }

    private void fail(int status, String message) {
        info.statusCode = status;
        info.statusMsg = message;
        if (engine.settings.prefs.getBoolean(engine.appContext.getString(R.string.pref_key_delete_file_if_error), false)) {
            info.file().delete();
            info.downloadedBytes = 0;
        }
        engine.repo.updateInfo(info, false, false);
    }
}
