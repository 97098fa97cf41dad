// Stand-in for the Stripe 3DS2 SDK's challenge fragment (minified views.c, not served): r() is its
// view model, n() the action its form submits.
package com.stripe.android.stripe3ds2.views;

import androidx.lifecycle.MutableLiveData;

import com.stripe.android.stripe3ds2.transaction.ChallengeAction;

public class c_2 {

    /** The challenge view model: i carries the actions to submit. */
    public static class ViewModel {
        public final MutableLiveData<ChallengeAction> i = new MutableLiveData<>();

        public void c(ChallengeAction action) {
            i.postValue(action);
        }
    }

    public final ViewModel viewModel = new ViewModel();
    public ChallengeAction action = ChallengeAction.Resend.b;

    public ViewModel r() {
        return viewModel;
    }

    public ChallengeAction n() {
        return action;
    }
}
