/*
 * Click listener shared by several screens; the kind number set at construction decides the action
 * and how the stored target is cast. The actions are: clear the browser address, pass the click to
 * one of two static handlers, click a genre tab, click the player's play/pause button, or leave
 * the payment screen for the splash screen.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import app.ui.browse.GenresListFragment;

import com.applovin.impl.d0_2;
import com.quareto.ui.downloadmanager.ui.browser.BrowserActivity;
import com.quareto.ui.payment.Payment;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.splash.SplashActivity;
import com.paypal.checkout.paymentbutton.PaymentButton;

public final class DispatchClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                BrowserActivity act = (BrowserActivity) target;
                act.viewModel.url.setValue("");
                return;
            case 1:
                d0_2.a((d0_2) target, v);
                return;
            case 2:
                PaymentButton.a((PaymentButton) target, v);
                return;
            case 3:
                ((GenresListFragment) target).binding.endTab.performClick();
                return;
            case 4: {
                int i = Payment.DEFAULT_CODE;
                Payment payment = (Payment) target;
                payment.getClass();

                Intent it = new Intent(payment, SplashActivity.class);
                payment.startActivity(it);
                // Calling finish after starting the splash screen removes the payment screen, so
                // Back does not return to it.
                payment.finish();
                return;
            }
            // Every kind above 4, not only 5, ends up here and treats the target as the player.
            default:
                int x = EasyPlexMainPlayer.state;
                EasyPlexMainPlayer p = (EasyPlexMainPlayer) target;
                p.binding.playPause.performClick();
        }
    }
}
