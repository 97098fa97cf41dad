package downloads;

import android.content.Context;

import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import notifications.DownloadNotificationHelper;

/** A download found ended when its task was to run: the task is dropped and its end noticed. */
public final class FinishedDownloadHandler {

    private FinishedDownloadHandler() {
    }

    public static void handle(Context context, DownloadInfo info) {
        InfoRequest.getInstance(context).tasks.remove(info.id);
        CompletionNotifier.notifyCompleted(DownloadNotificationHelper.getInstance(context), info);
    }
}
