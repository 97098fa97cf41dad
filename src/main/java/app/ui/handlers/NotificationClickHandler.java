package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.home.HomeFragment2;
import inbox.InboxNotification;
import inbox.NotificationManager;

/**
 * Taps on a notification of a list. The kind picks the owner type: 5 = HomeFragment2's
 * notification dialog, which opens the notification's link, or shows its message when it has
 * none.
 */
public final class NotificationClickHandler implements NotificationManager.OnNotificationClickListener {
    public final Object owner;
    public final int kind;

    public NotificationClickHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onNotificationClicked(InboxNotification notification) {
        switch (kind) {
            case 5: {
                HomeFragment2 fragment = (HomeFragment2) owner;
                if (notification.link != null && !notification.link.isEmpty()) {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(notification.link)));
                } else {
                    Toast.makeText(fragment.requireActivity(), notification.message, Toast.LENGTH_LONG).show();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("NotificationClickHandler kind " + kind);
        }
    }
}
