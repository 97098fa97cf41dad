/*
 * AnimatorListenerAdapter with no overrides, so every animation callback does nothing.
 */
package app.misc;

import android.animation.AnimatorListenerAdapter;

public final class EmptyAnimatorListener extends AnimatorListenerAdapter {
}
