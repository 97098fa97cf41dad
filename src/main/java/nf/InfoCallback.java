package nf;

/** Told by the download engine (downloads.InfoRequest) when no download's info is being read any more. */
public interface InfoCallback {
    void onComplete();
}
