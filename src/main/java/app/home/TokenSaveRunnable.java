/*
 * Action that, when run, saves the token from a DialogInfo through the fragment's data manager's
 * token manager. The token is read when run() executes, not when the action is built.
 */
package app.home;

import app.model.DialogInfo;

public final class TokenSaveRunnable implements qq.a_2 {
    public TokenSaveRunnable(HomeFragment2 homeFragment, DialogInfo dialogNumberInfo) {
        this.fragment = homeFragment;
        this.tokenHolder = dialogNumberInfo;
    }

    @Override
    public final void run() {
        // Both the fragment's dataManager and its tokenManager must be set by the time this runs.
        this.fragment.dataManager.tokenManager.saveToken(this.tokenHolder.token);
    }

    public final HomeFragment2 fragment;
    public final DialogInfo tokenHolder;
}
