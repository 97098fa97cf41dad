/*
 * Handles a click in one of two ways chosen by the code i. With 0 it dismisses the snackbar held
 * in target and replaces the activity in payload with the login screen. With any other value it
 * opens the cast details screen for the Cast in payload, using the presenter's context. What
 * target and payload must hold depends on i, so the constructor arguments have to match the casts
 * in onClick.
 */
package app.misc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.quareto.data.model.credits.Cast;
import com.quareto.ui.casts.CastDetailsActivity;
import com.quareto.ui.login.LoginActivity;

import app.credits.CastDetailsPresenter;

public final class ActionClickListener implements View.OnClickListener {

    public final int i;
    public final Object target;
    public final Object payload;

    public ActionClickListener(final int i, final Object target, final Object payload) {
        this.i = i;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(final View view) {
        switch (this.i) {
            case 0:
                Snackbar snackbar = (Snackbar) target;
                // The snackbar is dismissed first; the login activity then starts and the current
                // activity finishes, so the current screen does not stay behind the login screen.
                snackbar.dismiss();
                final Activity activity = (Activity) payload;
                final Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            default: {
                final CastDetailsPresenter presenter = (CastDetailsPresenter) target;
                final Cast cast = (Cast) payload;
                // The presenter's context starts the activity. The Cast travels as the "cast"
                // extra, so it must be a type that Intent.putExtra accepts, such as Parcelable or
                // Serializable.
                final Context context = presenter.context;
                final Intent navigateIntent = new Intent(context, CastDetailsActivity.class);
                navigateIntent.putExtra("cast", cast);
                context.startActivity(navigateIntent);
                break;
            }
        }
    }

}
