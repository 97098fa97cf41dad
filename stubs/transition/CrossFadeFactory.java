// Thin layer over Glide's DrawableTransitionOptions under the name the app's code uses: create() is
// DrawableTransitionOptions.withCrossFade().
package transition;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class CrossFadeFactory {

    private CrossFadeFactory() {
    }

    public static DrawableTransitionOptions create() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
