package androidx.mediarouter.app;

import android.app.Activity;
import android.view.View;

/**
 * A click listener of the splash (app code parked under a library package name). Kind 1 is the
 * close button of the "app detected" dialog: the app does not go on while a packet-capture app is
 * installed, so it closes every activity of the task.
 */
public final class b_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public b_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((Activity) owner).finishAffinity();
                return;
            default:
                throw new IllegalArgumentException("Unknown click kind " + kind);
        }
    }
}
