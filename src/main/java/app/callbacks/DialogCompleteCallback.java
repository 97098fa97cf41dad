/*
 * A single stored target answers three callbacks: Facebook dialog completion goes to the
 * fragment's static o handler, the a_6 supplier delegates to s_2's static w1, and accept posts a
 * StreamLink into a p0_2 holder. Each method casts target to its own type, so only the method that
 * matches the target's type works.
 */
package app.callbacks;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.internal.FacebookDialogFragment;
import com.facebook.internal.WebDialog;

import reactive.ValueConsumer;

import app.streams.StreamLink;

public final class DialogCompleteCallback implements ValueConsumer, com.criteo.publisher.s_2.a_2, WebDialog.OnCompleteListener {
    public final Object target;

    public DialogCompleteCallback(Object obj) {
        this.target = obj;
    }

    @Override // com.facebook.internal.WebDialog.OnCompleteListener
    public final void onComplete(Bundle bundle, FacebookException facebookException) {
        FacebookDialogFragment.o((FacebookDialogFragment) this.target, bundle, facebookException);
    }

    @Override // com.criteo.publisher.s_2.a_2
    public final Object a_6() {
        return com.criteo.publisher.s_2.w1((com.criteo.publisher.s_2) this.target);
    }

    /**
     * The cast to StreamLink happens before posting, so a value of any other type throws
     * ClassCastException here.
     */
    @Override // reactive.ValueConsumer
    public final void accept(Object obj) {
        ((androidx.lifecycle.p0_2) this.target).postValue((StreamLink) obj);
    }
}
