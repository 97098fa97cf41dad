/*
 * Runs one of two actions on a target whose type depends on kind. Kind 0 calls deleteAll on the
 * repository's streams DAO; any other kind binds the player's UI controller to its current media.
 * The other method hands the target to a static method of its own class.
 */
package app.callbacks;

import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import app.repository.MediaRepository;

public final class TaskRunner implements qq.a_2, com.criteo.publisher.s_2.a_2 {
    public final Object target;
    public final int kind;
    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a_6() {
        return com.criteo.publisher.s_2.p1((com.criteo.publisher.s_2) target);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((MediaRepository)target).streamsDao.deleteAll();
                break;
            default:
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
                player.uiController.bind(player.currentMedia);
                break;
        }
    }
}
