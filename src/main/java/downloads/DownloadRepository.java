package downloads;

import android.content.Context;

import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import java.util.List;
import java.util.UUID;

/** The app's downloads store (the download list and the browser's bookmarks): one for the running application. */
public final class DownloadRepository {

    private static DownloadRepository instance;

    public final Context appContext;
    public final DownloadDao dao;

    private DownloadRepository(Context appContext) {
        this.appContext = appContext;
        this.dao = new DownloadDao(appContext.getSharedPreferences("downloads", Context.MODE_PRIVATE),
                appContext.getSharedPreferences("bookmarks", Context.MODE_PRIVATE));
    }

    /** Adds a new download to the list. */
    public void addInfo(DownloadInfo info) {
        dao.save(info);
    }

    /**
     * Saves a download's changed info (status, message, sizes); the flags say whether its file or
     * its pieces changed too, which the list does not keep apart.
     */
    public void updateInfo(DownloadInfo info, boolean fileChanged, boolean piecesChanged) {
        dao.save(info);
    }

    public void deleteInfo(UUID id) {
        dao.delete(id);
    }

    public DownloadInfo getInfoById(UUID id) {
        return dao.get(id);
    }

    public List<DownloadInfo> getAllInfo() {
        return dao.all();
    }

    /** The store of the application that context belongs to. */
    public static synchronized DownloadRepository getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            instance = new DownloadRepository(app);
        }
        return instance;
    }
}
