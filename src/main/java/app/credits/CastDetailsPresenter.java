package app.credits;

import android.content.Context;

/**
 * The cast row of a title's screen: a cast member's click opens the member's screen from context
 * (ActionClickListener kind 1).
 */
public class CastDetailsPresenter {

    public final Context context;

    public CastDetailsPresenter(Context context) {
        this.context = context;
    }
}
