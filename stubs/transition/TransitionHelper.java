package transition;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

/**
 * Thin layer over androidx.transition.TransitionManager under the name the app's code uses.
 */
public final class TransitionHelper {

    private TransitionHelper() {
    }

    /** A null transition means the default one (AutoTransition). */
    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
