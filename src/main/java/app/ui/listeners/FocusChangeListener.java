/*
 * Reacts to focus changes: for kind 0 it refills the referrer dialog's piece-count field when the
 * field is left empty and loses focus, and for any other kind it forwards the event to a country
 * input layout.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import com.stripe.android.view.CountryTextInputLayout;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public FocusChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                ReferrerDialogPresenter referrerDialogPresenter = (ReferrerDialogPresenter) this.target;
                // Acts only on focus loss: an empty field is reset to the current pieceCount, so
                // leaving the field blank never leaves it without a value.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(referrerDialogPresenter.binding.pieceCountInput.getText())) {
                        referrerDialogPresenter.binding.pieceCountInput.setText(String.valueOf(referrerDialogPresenter.viewModel.params.pieceCount));
                    }
                }
                return;
            }
            default:
                CountryTextInputLayout.c((CountryTextInputLayout) this.target, hasFocus);
                return;
        }
    }
}
