package notifications;

import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import io.reactivex.rxjava3.functions.Action;

/** Saves that a download's end has been notified (its visibility), so it is notified once. */
public final class SaveNotifiedAction implements Action {
    public final DownloadNotificationHelper helper;
    public final DownloadInfo info;

    public SaveNotifiedAction(DownloadNotificationHelper helper, DownloadInfo info) {
        this.helper = helper;
        this.info = info;
    }

    @Override
    public void run() {
        helper.downloadRepository.updateInfo(info, false, false);
    }
}
