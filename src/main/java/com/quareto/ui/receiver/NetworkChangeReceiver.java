/*
 * Reacts to connectivity broadcasts by checking AppUtils.isConnected and updating the host
 * activity. It writes the result into the activity's view model connectionStatus and manages the
 * activity's connectionDialog. While connected, any existing dialog is cancelled. While
 * disconnected, the old dialog is cancelled and a new full-screen, non-cancelable one is built and
 * shown. Nothing happens until the activity field has been assigned.
 */
package com.quareto.ui.receiver;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import app.misc.AppUtils;

import connectivity.ActivityHost;

import window.WindowUtils;

import com.quareto.R;
import com.quareto.ui.base.BaseActivity;

/**
 * This class is responsible for observe network changes.
 *
 */

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Host whose view model and connection dialog are updated. While it is null, every broadcast
     * is ignored. It is cast to BaseActivity, so anything stored here must be one.
     */
    public ActivityHost activity;

    /**
     * Invoked when a network change broadcast is received.
     * Handle network connexion: the connection dialog is closed when the network is available
     * and shown otherwise.
     * @param context Context
     * @param intent Intent
     */
    @Override
    public final void onReceive(final Context context, final Intent intent) {

        if(AppUtils.isConnected(context)) {
            if(activity!=null){
                BaseActivity baseActivity = (BaseActivity) activity;
                baseActivity.viewModel.connectionStatus.setValue(Boolean.TRUE);
                Dialog dialog = baseActivity.connectionDialog;
                if (dialog != null) {
                    // The field still refers to the cancelled dialog. The disconnect branch
                    // cancels it again harmlessly before replacing it.
                    dialog.cancel();
                }
            }
        }else {
            if(activity!=null){
                BaseActivity baseActivity = (BaseActivity) activity;
                baseActivity.viewModel.connectionStatus.setValue(Boolean.FALSE);
                // Cancelling the previous dialog first keeps repeated disconnect broadcasts from
                // stacking several dialogs on screen.
                if (baseActivity.connectionDialog != null) {
                    baseActivity.connectionDialog.cancel();
                }
                baseActivity.connectionDialog = new Dialog(baseActivity);
                // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before
                // setContentView.
                baseActivity.connectionDialog.requestWindowFeature(1);
                baseActivity.connectionDialog.setContentView(R.layout.dialog_monitor_cnx);
                // The dialog cannot be dismissed with Back. It goes away only when a later
                // broadcast reports connectivity and cancels it.
                baseActivity.connectionDialog.setCancelable(false);
                WindowManager.LayoutParams params = WindowUtils.createLayoutParams(baseActivity.connectionDialog.getWindow(), 0);
                com.facebook.appevents.f_2.e(baseActivity.connectionDialog, params);
                // Gravity 80 is Gravity.BOTTOM, and -1 is MATCH_PARENT for both sizes, so the
                // window fills the screen anchored at the bottom.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                baseActivity.connectionDialog.show();
                // The adjusted params are applied to the window after show().
                baseActivity.connectionDialog.getWindow().setAttributes(params);
            }
        }
    }
}
