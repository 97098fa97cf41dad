/*
 * Dispatches clicks by kind code: opening the folder picker for the referrer dialog, closing the
 * app from the splash screen, showing the home notifications dialog, pressing a payment button and
 * reloading settings, while one case forwards the click and its view to another object. Each case
 * casts the shared target to the type its kind expects, and any kind above 4 takes the default
 * settings reload.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.DismissClickListener;
import app.home.HomeFragment2;
import app.ui.handlers.NotificationClickHandler;
import app.ui.listeners2.DialogActionClickListener;
import com.applovin.impl.gy_2;
import com.applovin.impl.p9_2;
import com.facebook.appevents.f_2;
import com.quareto.R;
import com.quareto.ui.payment.PaymentPaypal;
import com.quareto.ui.settings.SettingsActivity;
import com.quareto.ui.splash.SplashActivity;
import dialogs.DialogParams;
import mainthread.MainScheduler;
import schedulers.AppSchedulers;

public final class MultiClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MultiClickListener(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int type = this.kind;
        Object obj = this.target;
        switch (type) {
            case 0: {
                ReferrerDialogPresenter referrerDialogPresenter = (ReferrerDialogPresenter) obj;
                Uri uri = referrerDialogPresenter.viewModel.params.dirPath;
                // The current download directory, read from the parameters, is passed as the
                // launcher's input.
                referrerDialogPresenter.openDirLauncher.launch(uri, null);
                return;
            }
            case 1:
                ((SplashActivity) ((Context) obj)).finishAffinity();
                return;
            case 2:
                p9_2.l((p9_2) obj, view);
                return;
            case 3: {
                HomeFragment2 homeFragment2 = (HomeFragment2) obj;
                // An empty notification list shows a short toast instead of an empty dialog.
                if (homeFragment2.notificationManager.getItemCount() == 0) {
                    Toast.makeText(homeFragment2.requireActivity(), R.string.there_is_no_notifications_to_show, 0).show();
                    return;
                } else {
                    Dialog dialog = new Dialog(homeFragment2.requireActivity());
                    WindowManager.LayoutParams layoutParams = DialogParams.layoutParams(gy_2.c(dialog, 1, R.layout.dialog_movies_by_genres, false), 0);
                    f_2.e(dialog, layoutParams);
                    // Gravity 80 is BOTTOM and -1 is MATCH_PARENT for both sizes, so the dialog
                    // fills the screen and is anchored at the bottom.
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                    TextView textView = (TextView) dialog.findViewById(R.id.movietitle);
                    LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.btn_clearAll);
                    // The genre-list dialog layout is reused here: the clear-all row is made
                    // visible and the title is set to notifications.
                    linearLayout.setVisibility(0);
                    textView.setText(R.string.notifications);
                    recyclerView.setLayoutManager(new LinearLayoutManager(homeFragment2.requireActivity()));
                    // The fragment's notification adapter is attached directly, and its click
                    // handler is replaced each time the dialog opens.
                    recyclerView.setAdapter(homeFragment2.notificationManager);
                    linearLayout.setOnClickListener(new DialogActionClickListener(1, homeFragment2, dialog));
                    homeFragment2.notificationManager.clickListener = new NotificationClickHandler(homeFragment2, 5);
                    dialog.show();
                    // Attributes are applied after show(), and the close button is wired last.
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 0));
                    return;
                }
            }
            case 4: {
                ((PaymentPaypal) obj).binding.paypalButton.performClick();
                return;
            }
            default: {
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                // Settings are loaded on the IO scheduler and handed to the activity's load
                // observer on the main thread.
                settingsActivity.settingsRepository.load().subscribeOn(AppSchedulers.IO).observeOn(MainScheduler.mainThread()).subscribe(new SettingsActivity.LoadObserver(settingsActivity));
                return;
            }
        }
    }
}
