/*
 * The kind is fixed at construction and checked only when run() is called, so an unknown kind
 * fails then, not when the action is created.
 */
package app.actions;

import app.repository.MediaRepository;

import io.reactivex.rxjava3.functions.Action;

/** Background work on the media repository, by kind: 0 clears the saved resume positions. */
public final class RepositoryAction implements Action {
    public final MediaRepository repository;
    public final int kind;

    public RepositoryAction(MediaRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 0 does anything; any other kind throws below.
        switch (kind) {
            case 0:
                repository.resumeDao.deleteAll();
                return;
            default:
                throw new IllegalArgumentException("Unknown repository action " + kind);
        }
    }
}
