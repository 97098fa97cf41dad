/*
 * Runs as a deferred action that marks the history row of one media item for the current viewer.
 * It first reads the controller's main_account preference to choose an id: the user's id when the
 * preference is true, otherwise the active profile's id. The repository's own main_account
 * preference then decides between the user-level and profile-level DAO update. Both preferences
 * default to false when unset.
 */
package app.listeners;

import com.quareto.data.local.entity.History;

import app.database.HistoryDao;
import app.repository.MediaRepository;

public final class WatchStatusUpdateTask implements qq.a_2 {
    public final MovieStreamController.StreamLoader loader;
    public final History      history;

    public WatchStatusUpdateTask(MovieStreamController.StreamLoader loader, History history) {
        this.loader = loader;
        this.history = history;
    }

    @Override
    public final void run() {
        final MovieStreamController.StreamLoader streamLoader = this.loader;
        boolean accountManager;
        accountManager = streamLoader.outer.sharedPreferences.getBoolean("main_account", false);
        final MovieStreamController controller = streamLoader.outer;
        History current = this.history;
        if (accountManager) {
            MediaRepository repository = controller.mediaRepository;
            String mediaId = current.getId();
            // getId() is unboxed to int, so the user info must carry a non-null id on this path.
            int userId = controller.authManager.getUserInfo().getId();
            boolean mainAccount = repository.preferences.getBoolean("main_account", false);
            HistoryDao dao = repository.historyDao;
            // When both preference reads agree, a user id goes to updateForUser and a profile id
            // goes to updateForProfile. If they disagree, the id goes to the other method.
            if (mainAccount) {
                dao.updateForUser(userId, mediaId);
            } else {
                dao.updateForProfile(userId, mediaId);
            }
        } else {
            MediaRepository repository = controller.mediaRepository;
            String mediaId = current.getId();
            int profileId = controller.authManager.getProfile().getId();
            boolean mainAccount = repository.preferences.getBoolean("main_account", false);
            HistoryDao dao = repository.historyDao;
            if (mainAccount) {
                dao.updateForUser(profileId, mediaId);
            } else {
                dao.updateForProfile(profileId, mediaId);
            }
        }
    }
}
