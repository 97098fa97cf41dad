package actions;

import io.reactivex.rxjava3.functions.Action;

/** The completion action of a stream whose end needs no handling (the download list never ends). */
public final class EmptyAction implements Action {

    public static final EmptyAction INSTANCE = new EmptyAction();

    private EmptyAction() {
    }

    @Override
    public void run() {
        // Nothing to do when the stream completes.
    }
}
