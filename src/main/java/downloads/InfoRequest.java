package downloads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import app.network.ConnectivityHelper;
import app.network.StorageHelperFactory;
import app.settings.DownloadSettingsFactory;
import app.settings.prefs.ListenerUnregisterTask;
import app.settings.prefs.PrefChangeListener;
import app.settings.prefs.SettingsStore;

import com.quareto.R;
import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import notifications.DownloadNotificationHelper;


import status.StatusCodes;

/**
 * The app's download engine, one for the running application: it keeps the downloads in the list
 * (repo), runs each over HTTP on its own thread (DownloadTask, in tasks while it runs) into its
 * folder, and holds back (pendingRequests) the downloads that the settings' rules do not let run
 * now: download only while charging (or, with battery control, not on a low battery), only on
 * unmetered networks, not while roaming. A change of those settings, of the network or of the
 * power starts the held downloads that may now run and stops the running ones that may not.
 * Finished files with a checksum are checked (verifyChecksum).
 */
public final class InfoRequest {

    private static InfoRequest instance;

    public final Context appContext;
    public final DownloadRepository repo;
    public final SettingsStore settings;
    /** The running downloads. */
    public final Map<UUID, DownloadTask> tasks = new ConcurrentHashMap<>();
    /** The downloads held back by a rule, with the status that says which. */
    public final Map<UUID, Integer> pendingRequests = new ConcurrentHashMap<>();
    /** The downloads whose info is being read before their task runs. */
    public final java.util.Set<UUID> pending = ConcurrentHashMap.newKeySet();
    /** Told when no download's info is being read any more (ErrorCallbackAudioEvent). */
    public final java.util.List<nf.InfoCallback> callbacks = new java.util.concurrent.CopyOnWriteArrayList<>();
    final ExecutorService executor = Executors.newCachedThreadPool();
    private final Disposable settingsWatch;

    private InfoRequest(Context appContext) {
        this.appContext = appContext;
        this.repo = DownloadRepository.getInstance(appContext);
        this.settings = DownloadSettingsFactory.getSettings(appContext);
        settingsWatch = observeSettingsChanged().subscribe(this::onSettingChanged);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        appContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                applyRules();
            }
        }, filter);
    }

    public static synchronized InfoRequest getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            if (instance != null) {
                instance.settingsWatch.dispose();
            }
            instance = new InfoRequest(app);
        }
        return instance;
    }

    /** Adds a new download to the list and starts it (or holds it back until the rules allow it). */
    public synchronized void runDownload(DownloadInfo info) {
        if (info.dirPath == null) {
            info.dirPath = settings.getSaveDownloadsDir();
        }
        takeFreeName(info);
        repo.addInfo(info);
        DownloadNotificationHelper.getInstance(appContext);
        start(info.id);
    }

    /** Starts (again) a download of the list that has not finished. */
    public void start(UUID id) {
        DownloadInfo info = repo.getInfoById(id);
        if (info == null || tasks.containsKey(id) || info.statusCode == DownloadInfo.STATUS_SUCCESS) {
            return;
        }
        int waiting = waitingStatus(info);
        if (waiting != 0) {
            pendingRequests.put(id, waiting);
            info.statusCode = waiting;
            repo.updateInfo(info, false, false);
            return;
        }
        pendingRequests.remove(id);
        tasks.put(id, new DownloadTask(this, info));
        pending.add(id);
        // The task runs once the download's info is read again (a0_2: one that has ended meanwhile
        // is handed over instead); one deleted meanwhile is dropped with its task (ErrorCallbackAudioEvent).
        io.reactivex.rxjava3.core.Single.fromCallable(() -> repo.getInfoById(id))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnEvent((read, error) -> {
                    pending.remove(id);
                    if (error != null) {
                        tasks.remove(id);
                    }
                })
                .subscribe(new com.google.android.exoplayer2.analytics.a0_2(this, id),
                        new com.google.android.exoplayer2.analytics.ErrorCallbackAudioEvent(this, id));
    }

    /** Pauses a running or waiting download; start resumes it where it stopped. */
    public void pause(UUID id) {
        pendingRequests.remove(id);
        DownloadTask task = tasks.get(id);
        if (task != null) {
            task.stop(DownloadInfo.STATUS_PAUSED);
            return;
        }
        DownloadInfo info = repo.getInfoById(id);
        if (info != null && !StatusCodes.isFinished(info.statusCode)) {
            info.statusCode = DownloadInfo.STATUS_PAUSED;
            repo.updateInfo(info, false, false);
        }
    }

    /** Removes a download from the list (stopping it), and its file when withFile. */
    public void delete(UUID id, boolean withFile) {
        pendingRequests.remove(id);
        DownloadTask task = tasks.get(id);
        if (task != null) {
            task.stop(DownloadInfo.STATUS_CANCELLED);
        }
        DownloadInfo info = repo.getInfoById(id);
        if (info == null) {
            return;
        }
        info.statusCode = DownloadInfo.STATUS_CANCELLED;
        repo.deleteInfo(id);
        if (!withFile || ownedByOther(info)) {
            return;
        }
        if (info.documentUri == null) {
            info.file().delete();
            return;
        }
        // A picked folder's document is deleted through its provider.
        try {
            android.provider.DocumentsContract.deleteDocument(appContext.getContentResolver(), android.net.Uri.parse(info.documentUri));
        } catch (IOException e) {
            // The document is gone already.
        }
    }

    /**
     * A file name for a download of title from url: the title's letters and digits, with the
     * link's extension (mp4 when the link has none).
     */
    public static String fileName(String title, String url) {
        String ext = android.webkit.MimeTypeMap.getFileExtensionFromUrl(url);
        return title.replaceAll("[^A-Za-z0-9._-]", "_") + "." + (ext == null || ext.isEmpty() ? "mp4" : ext);
    }

    /** Renames a new download "name (n).ext" while a file or another download has its name in its folder. */
    private void takeFreeName(DownloadInfo info) {
        String name = info.fileName;
        int dot = name.lastIndexOf('.');
        for (int n = 1; info.file().exists() || ownedByOther(info); n++) {
            info.fileName = dot > 0 ? name.substring(0, dot) + " (" + n + ")" + name.substring(dot) : name + " (" + n + ")";
        }
    }

    /** Whether another download of the list has the same file. */
    private boolean ownedByOther(DownloadInfo info) {
        for (DownloadInfo other : repo.getAllInfo()) {
            if (!other.id.equals(info.id) && other.file().equals(info.file())) {
                return true;
            }
        }
        return false;
    }

    /** Why a download may not run now (a waiting status), or 0 when it may. */
    int waitingStatus(DownloadInfo info) {
        if (settings.isDownloadOnlyWhenCharging() && !isCharging()) {
            return DownloadInfo.STATUS_WAITING_FOR_POWER;
        }
        if (settings.isBatteryControlEnabled() && !isCharging() && batteryPercent() < 15) {
            return DownloadInfo.STATUS_WAITING_FOR_POWER;
        }
        ConnectivityHelper connectivity = StorageHelperFactory.getConnectivityHelper(appContext);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return DownloadInfo.STATUS_WAITING_FOR_NETWORK;
        }
        if ((settings.isUnmeteredOnly() || info.unmeteredConnectionsOnly) && isMetered(connectivity)) {
            return DownloadInfo.STATUS_WAITING_FOR_NETWORK;
        }
        if (!settings.isRoamingEnabled() && network.isRoaming()) {
            return DownloadInfo.STATUS_WAITING_FOR_NETWORK;
        }
        return 0;
    }

    private static boolean isMetered(ConnectivityHelper connectivity) {
        NetworkCapabilities capabilities = connectivity.getActiveNetworkCapabilities();
        return capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
    }

    private Intent batteryState() {
        return appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private boolean isCharging() {
        Intent battery = batteryState();
        return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    private int batteryPercent() {
        Intent battery = batteryState();
        int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? 100 : level * 100 / scale;
    }

    /** Starts the held downloads that may run now, and holds back the running ones that may not. */
    public void applyRules() {
        for (UUID id : pendingRequests.keySet()) {
            start(id);
        }
        for (DownloadTask task : tasks.values()) {
            int waiting = waitingStatus(task.info);
            if (waiting != 0) {
                pendingRequests.put(task.info.id, waiting);
                task.stop(waiting);
            }
        }
    }

    private void onSettingChanged(String key) {
        if (key.equals(appContext.getString(R.string.pref_key_download_only_when_charging))
                || key.equals(appContext.getString(R.string.pref_key_battery_control))
                || key.equals(appContext.getString(R.string.pref_key_umnetered_connections_only))
                || key.equals(appContext.getString(R.string.pref_key_enable_roaming))) {
            applyRules();
        }
    }

    /** The keys of the download settings as they change. */
    public Flowable<String> observeSettingsChanged() {
        return Flowable.create(emitter -> {
            PrefChangeListener listener = new PrefChangeListener(emitter);
            settings.prefs.registerOnSharedPreferenceChangeListener(listener);
            emitter.setDisposable(Disposable.fromAction(new ListenerUnregisterTask(settings, listener)));
        }, BackpressureStrategy.LATEST);
    }

    /** True when the download has no checksum to match, or its file's SHA-256 (or MD5) is that checksum. */
    public boolean verifyChecksum(DownloadInfo info) {
        if (info.checksum == null || info.checksum.isEmpty()) {
            return true;
        }
        String algorithm = info.checksum.trim().length() == 32 ? "MD5" : "SHA-256";
        try (InputStream in = new FileInputStream(info.file())) {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equalsIgnoreCase(info.checksum.trim());
        } catch (IOException | NoSuchAlgorithmException e) {
            return false;
        }
    }

    /** The folder a finished file is moved to when the settings ask for it, else null. */
    File moveAfterDownloadDir() {
        if (!settings.prefs.getBoolean(appContext.getString(R.string.pref_key_move_after_download), false)) {
            return null;
        }
        android.net.Uri dir = android.net.Uri.parse(settings.getMoveAfterDownloadDir());
        return "file".equals(dir.getScheme()) ? new File(dir.getPath()) : null;
    }
}
