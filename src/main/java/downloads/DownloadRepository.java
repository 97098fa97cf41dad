package downloads;

/** The app's downloads store: one per process. */
public final class DownloadRepository {

    private static DownloadRepository instance;

    public final DownloadDao dao = new DownloadDao();

    private DownloadRepository() {
    }

    /**
     * Saves a download's changed info (status, message, sizes); the flags say whether its file or
     * its pieces changed too, which the list does not keep apart.
     */
    public void updateInfo(com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo info,
                           boolean fileChanged, boolean piecesChanged) {
        dao.save(info);
    }

    public static synchronized DownloadRepository getInstance() {
        if (instance == null) {
            instance = new DownloadRepository();
        }
        return instance;
    }
}
