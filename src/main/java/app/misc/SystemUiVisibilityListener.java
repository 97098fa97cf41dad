/*
 * Watches system UI visibility and schedules a StreamAdapterHolder task on the given handler when
 * the bars become visible. The task is built with the activity and code 0. postImmediately chooses
 * between posting at once and posting after delayMillis.
 */
package app.misc;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    public final Activity activity;
    public final boolean postImmediately;
    public final Handler handler;
    public final int delayMillis;

    public SystemUiVisibilityListener(
        final Activity activity,
        final boolean postImmediately,
        final Handler handler,
        final int delayMillis
    ) {
        this.activity = activity;
        this.postImmediately = postImmediately;
        this.handler = handler;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onSystemUiVisibilityChange(final int visibility) {
        // SYSTEM_UI_FLAG_VISIBLE is 0, so the task is scheduled only when no hiding flag remains
        // set; every other value is ignored.
        if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
            final Runnable runnable = new StreamAdapterHolder(activity, 0);
            if (postImmediately) {
                handler.post(runnable);
            } else {
                // Each visible event posts a new task, and tasks still pending from earlier events
                // are not removed.
                handler.postDelayed(runnable, delayMillis);
            }
        }
    }
}
