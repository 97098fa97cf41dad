package functions;

import io.reactivex.rxjava3.functions.Action;

/**
 * A task without arguments or result, usable both as a Runnable and as an RxJava Action.
 */
public interface RunnableAction extends Runnable, Action {
    @Override
    void run();
}
