/*
 * Performs one of five click actions on a target whose type depends on kind: dismissing a dialog,
 * forwarding to an address recommendation fragment, opening an external link from the home
 * screen's remote settings, clicking a list item's action view, or leaving the movie details
 * screen with a split animation. A target of the wrong type for its kind throws a
 * ClassCastException on click.
 */
package app.misc;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.adapters.ItemAdapter;
import app.home.HomeFragment2;

import com.quareto.R;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.fragments.PYPLAddressRecommendationFragment;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((Dialog) target).dismiss();
                break;

            case 1: {
                PYPLAddressRecommendationFragment.p(
                        (PYPLAddressRecommendationFragment)target, v
                );
                break;
            }
            case 2: {
                HomeFragment2 fragment = (HomeFragment2)target;

                // The link opens only when it is non-null and non-empty; otherwise the click does
                // nothing.
                if (fragment.remoteSettings.getSettings().getExternalLink() != null && !fragment.remoteSettings.getSettings().getExternalLink().isEmpty()) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(fragment.remoteSettings.getSettings().getExternalLink()));
                    fragment.requireActivity().startActivity(intent);
                }
                break;
            }
            case 3: {
                ((ItemAdapter.ItemViewHolder)target).actionView.performClick();
                break;
            }
            default: {
                int i = MovieDetailsActivity.DEFAULT_FLAG;
                MovieDetailsActivity activity = (MovieDetailsActivity)target;
                activity.onBackPressed();
                // The split transition is set right after onBackPressed, so it applies to the
                // screen's exit.
                activity.overridePendingTransition(R.anim.animate_split_enter, R.anim.animate_split_exit);
            }
        }
    }

}
