package app.ui.handlers;

import app.home.HomeFragment2;

import io.reactivex.rxjava3.functions.Action;

/**
 * The home screen's "delete all notifications" work, run in the background (LongClickSubscribeListener):
 * the stored notifications are deleted.
 */
public final class FragmentAction implements Action {
    public final HomeFragment2 fragment;

    public FragmentAction(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.notificationStore.deleteAll();
    }
}
