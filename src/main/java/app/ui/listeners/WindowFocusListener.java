/*
 * Forwards every window focus change, gained or lost, to the referrer dialog presenter's handler;
 * the focus flag itself is not passed on.
 */
package app.ui.listeners;

import android.view.ViewTreeObserver;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final ReferrerDialogPresenter fragment;

    public WindowFocusListener(ReferrerDialogPresenter referrerDialogPresenter) {
        this.fragment = referrerDialogPresenter;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        this.fragment.handleWindowFocus();
    }
}
