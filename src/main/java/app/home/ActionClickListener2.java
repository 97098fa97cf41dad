/*
 * Handles a click in one of two ways chosen by kind, and casts owner, value and extra to different
 * types in each branch. Kind 0 sends the text of an input field as a suggestion from the home
 * fragment. It then watches the fragment's suggestion result with an observer that is given the
 * dialog. Any other kind plays an upcoming title's trailer, or shows a no-trailer dialog when
 * there is no URL.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.misc.AppDialogs;
import app.misc.AppUtils;
import app.upcoming.PremiumHandler;
import com.quareto.data.model.upcoming.Upcoming;

public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick and so fixes what owner, value and extra must hold; a non-null
     * value of the wrong type fails its cast.
     */
    public final int kind;
    public final Object owner;
    public final Object value;
    public final Object extra;

    public ActionClickListener2(Object owner, Object value, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Although listed first, this branch runs only when kind is not 0, for example kind 1
            // or -1.
            default: {
                PremiumHandler.PremiumClickHandler holder = (PremiumHandler.PremiumClickHandler) owner;
                Upcoming upcoming = (Upcoming) value;
                String trailerUrl = upcoming.getTrailerUrl();
                Context context = (Context) extra;
                if (trailerUrl != null && !upcoming.getTrailerUrl().isEmpty()) {
                    AppUtils.startTrailer(
                            context,
                            upcoming.getTrailerUrl(),
                            upcoming.getTitle(),
                            upcoming.getBackdropPath(),
                            holder.getAdapter().apiService,
                            upcoming.getTrailerUrl()
                    );
                } else {
                    AppDialogs.showNoTrailerDialog(context);
                }
                break;
            }

            case 0: {
                Dialog dialog = (Dialog) extra;

                final HomeFragment2 fragment = (HomeFragment2) owner;

                final EditText suggestionEditText = (EditText) value;
                suggestionEditText.getText();

                // The sender label is the account username, or the literal "User" when the
                // username is null or empty.
                if ((suggestionEditText.getText() != null)) {
                    String username = fragment.authManager.getUserInfo().getUsername();
                    if (!TextUtils.isEmpty(username))
                        fragment.homeViewModel.sendSuggestion(username, suggestionEditText.getText().toString());
                    else
                        fragment.homeViewModel.sendSuggestion("User", suggestionEditText.getText().toString());
                    fragment.homeViewModel.suggestionResult.observe(
                            fragment.requireActivity(),
                            new SuggestSubmitObserver(fragment, dialog)
                    );
                }
                break;
            }
        }
    }
}
