/*
 * Reads the name and username from the fragment's auth manager on each click, so the current user
 * info is used every time. The observer is registered on the fragment's activity lifecycle.
 */
package app.home;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

/**
 * Sends the typed suggestion under the best available sender label, then observes the result with
 * a SuggestSuccessObserver.
 */
public final class NameSaveClickListener implements View.OnClickListener {

    public final HomeFragment2 fragment;
    public final EditText nameInput;
    public final Dialog dialog;

    public NameSaveClickListener(HomeFragment2 fragment, EditText nameInput, Dialog dialog) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        nameInput.getText();
        if (nameInput.getText() != null) {
            String name = fragment.authManager.getUserInfo().getName();
            String username = fragment.authManager.getUserInfo().getUsername();
            // The fallback order is name, then username, then the literal "User"; for example, an
            // empty name with username "u1" sends the suggestion under "u1".
            if (!TextUtils.isEmpty(name)) {
                fragment.homeViewModel.sendSuggestion(name, nameInput.getText().toString());
            } else if (!TextUtils.isEmpty(username)) {
                fragment.homeViewModel.sendSuggestion(username, nameInput.getText().toString());
            } else {
                fragment.homeViewModel.sendSuggestion("User", nameInput.getText().toString());
            }
            // The observer is tied to the activity's lifecycle rather than the fragment's view,
            // and it is given the same dialog that was passed to this listener.
            fragment.homeViewModel.suggestionResult.observe(
                    fragment.requireActivity(),
                    new SuggestSuccessObserver(fragment, dialog)
            );
        }
    }
}
