package downloads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import app.managers.AuthManager;
import app.misc.AppUtils;
import app.streams.StreamSource;

/**
 * The episodes sent to the download list (ActionClickListener kind 2 queues one): an episode
 * enqueued is kept in downloadQueue and its first link goes to the app's download engine.
 */
public final class DownloadController {
    public final Context context;
    public final AuthManager authManager;
    public final ApiService apiService;
    public final List<StreamSource> downloadQueue = new ArrayList<>();

    public DownloadController(Context context, AuthManager authManager, ApiService apiService) {
        this.context = context;
        this.authManager = authManager;
        this.apiService = apiService;
    }

    public void enqueue(StreamSource episode) {
        downloadQueue.add(episode);
        AppUtils.startDownload(context, episode.getLinks().get(0).getLink(), episode);
    }
}
