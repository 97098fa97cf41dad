/*
 * Handles clicks for several screens, with the action set at construction deciding how target and
 * extra are cast and what the click does. Action 0 opens settings from a stream loader's context
 * and dismisses a dialog. Action 1 loads a featured item's media details and passes them to a
 * MediaLinkCallback. Action 2 replaces the current activity with the details screen for the
 * media's type. Every other action starts Firebase phone verification unless a countdown is
 * running.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.featureds.Featured;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.seriedetails.SerieDetailsActivity;
import com.quareto.ui.settings.SettingsActivity;
import com.quareto.ui.users.PhoneAuthActivity;

import java.util.concurrent.TimeUnit;

import app.listeners2.DetailsFragment;
import app.listeners2.MediaLinkCallback;
import mainthread.MainScheduler;
import schedulers.AppSchedulers;

public final class ActionClickListener3 implements
        View.OnClickListener
{
    /**
     * Chooses the onClick branch; 0, 1 and 2 have their own cases, and every other value runs the
     * phone verification branch.
     */
    public final int action;
    /**
     * Both are Object so one class can serve every branch; each case casts them, so an action
     * paired with the wrong objects throws ClassCastException on click.
     */
    public final Object target;
    public final Object extra;

    public ActionClickListener3(int action, Object target, Object extra)
    {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view)
    {
        switch (action)
        {
            case 0:
                MovieStreamController.StreamLoader loader = (MovieStreamController.StreamLoader) (target);
                loader.outer.context.startActivity(new Intent(loader.outer.context,
                        SettingsActivity.class));
                ((Dialog) extra).dismiss();
                break;
            case 1:
                DetailsFragment.DetailsItemHolder holder = (DetailsFragment.DetailsItemHolder) (target);
                Featured featured = (Featured) (extra);

                // subscribeOn runs the details request off the main thread, and observeOn delivers
                // the result back on it, so MediaLinkCallback is called on the main thread.
                holder.outer.mediaRepository.getMediaDetails(String.valueOf(featured
                                .getId()))
                        .subscribeOn(AppSchedulers.background)
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new MediaLinkCallback(holder));
                break;
            case 2:

                Media serie = (Media) (target);
                // The literal comes first in each equals, so a null type matches no branch and the
                // click does nothing.
                boolean isMovie = "movie".equals(serie.getType());
                Context context = (Context) extra;

                // Each matched branch finishes the current activity before starting the new one,
                // so extra must be an Activity; the media always goes under the key "movie",
                // whatever its type.
                if (isMovie)
                {
                    ((Activity) context).finish();
                    Intent intent = new Intent(context, MovieDetailsActivity.class);
                    intent.putExtra("movie", serie);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

                else if ("anime".equals(serie.getType()))
                {
                    ((Activity) context).finish();
                    Intent intent = new Intent(context, AnimeDetailsActivity.class);
                    intent.putExtra("movie", serie);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if ("serie".equals(serie.getType()))
                {
                    ((Activity) context).finish();
                    Intent intent = new Intent(context, SerieDetailsActivity.class);
                    intent.putExtra("movie", serie);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                break;
            default:

                PhoneAuthActivity activity = (PhoneAuthActivity) target;

                // A running countDownTimer blocks resending and shows a wait toast instead.
                if (activity.countDownTimer == null)
                {
                    // The stored resend token lets Firebase resend to the same number; extra must
                    // be the phone number as a String.
                    PhoneAuthProvider.ForceResendingToken resendToken = activity.resendToken;
                    PhoneAuthOptions options =
                            PhoneAuthOptions.newBuilder(activity.auth)
                                    .setPhoneNumber((String) extra)       // Phone number to verify
                                    .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                                    .setActivity(activity)       // Activity (for callback binding)
                                    .setCallbacks(activity.callbacks)
                                    .setForceResendingToken(resendToken)
                                    .build();
                    PhoneAuthProvider.verifyPhoneNumber(options);
                } else
                {
                    Toast.makeText(activity, R.string.countdown_wait, Toast.LENGTH_SHORT).show();
                }

                break;
        }


    }
}
