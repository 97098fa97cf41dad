/*
 * Handles two unrelated clicks picked by kind: kind 0 flips the episode list order on the series
 * details screen, and any other kind leaves the payment screen for SplashActivity.
 */
package app.download;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.quareto.R;
import com.quareto.ui.payment.Payment;
import com.quareto.ui.seriedetails.SerieDetailsActivity;
import com.quareto.ui.splash.SplashActivity;

import java.util.Collections;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class ToggleOrPayClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * A SerieDetailsActivity for kind 0, a Payment otherwise; the cast in onClick fails if they do
     * not match.
     */
    public final Object target;

    public ToggleOrPayClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                SerieDetailsActivity activity = (SerieDetailsActivity) target;
                EpisodeAdapter adapter = activity.adapter;
                // Without an adapter nothing happens. Reversing the items in place and flipping
                // descending together keeps the flag matching the list order; the adapter is then
                // redrawn in full.
                if (adapter != null) {
                    Collections.reverse(adapter.items);
                    adapter.descending = !adapter.descending;
                    activity.adapter.notifyDataSetChanged();
                    // Descending shows the white gradient background with a black icon tint;
                    // ascending uses the selected_white background with a white tint.
                    if (activity.adapter.descending) {
                        Drawable background = ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.btn_gradient_white_login);
                        activity.binding.toggleButton.setBackground(background);
                        DrawableCompat.setTint(activity.binding.toggleIcon.getDrawable(), ContextCompat.getColor(activity.getApplicationContext(), R.color.black));
                    } else {
                        Drawable background = ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.selected_white_login);
                        activity.binding.toggleButton.setBackground(background);
                        DrawableCompat.setTint(activity.binding.toggleIcon.getDrawable(), ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
                    }
                }
                break;
            default:
                Payment payment = (Payment) target;
                // Payment finishes itself after starting SplashActivity, so going back does not
                // return to it.
                payment.startActivity(new Intent(payment, SplashActivity.class));
                payment.finish();
                break;
        }
    }
}
