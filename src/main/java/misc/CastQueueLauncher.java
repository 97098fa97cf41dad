package misc;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.cast.framework.CastSession;
import com.quareto.ui.player.cast.ExpandedControlsActivity;

import app.repository.MediaRepository;

/**
 * Opens the Chromecast controls (with the queue) of the connected cast session.
 */
public final class CastQueueLauncher {

    private CastQueueLauncher() {
    }

    /**
     * Opens ExpandedControlsActivity when the session is connected; newTask is needed when context
     * is not an activity. The repository is the one the controls load the queued titles from; the
     * activity gets its own by injection. Returns whether the controls were opened.
     */
    public static boolean launch(Context context, MediaRepository repository, CastSession session, boolean newTask) {
        if (session == null || !session.isConnected()) {
            return false;
        }
        Intent intent = new Intent(context, ExpandedControlsActivity.class);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
