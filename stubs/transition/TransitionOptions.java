// Thin layer over Glide's DrawableTransitionOptions under the name the app's code uses:
// crossFade() is withCrossFade().
package transition;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class TransitionOptions {

    private TransitionOptions() {
    }

    public static DrawableTransitionOptions crossFade() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
