package downloads;

/** The app's downloads store: one per process. */
public final class DownloadRepository {

    private static DownloadRepository instance;

    public final DownloadDao dao = new DownloadDao();

    private DownloadRepository() {
    }

    public static synchronized DownloadRepository getInstance() {
        if (instance == null) {
            instance = new DownloadRepository();
        }
        return instance;
    }
}
