package com.quareto.ui.streaming;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.misc.AppUtils;

import com.quareto.data.model.auth.UserAuthInfo;

import app.home.ToastRedirectObserver;
import app.home.HomeFragment2;

import androidx.paging.PagedList;

import schedulers.AppSchedulers;

import mainthread.MainScheduler;

/**
 * Mode 0 opens a link from the streaming screen. Every other mode deletes the account from
 * HomeFragment2, with an admin guard.
 */
public final class AccountDeleteClickListener implements View.OnClickListener
{
    public final int mode;
    public final Object target;
    public final Object argument;
    public final Dialog dialog;
    
    public AccountDeleteClickListener(final Object target, final Object argument, final Dialog dialog, final int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view) {
        final Dialog dialog = this.dialog;
        final Object argument = this.argument;
        final Object target = this.target;
        switch (this.mode) {
            default: {
                final PagedList.Config adRequestConfig = HomeFragment2.adRequestConfig;
                final HomeFragment2 homeFragment2 = (HomeFragment2)target;
                homeFragment2.getClass();
                // The role must be exactly "admin" to block deletion, and a null role throws. When
                // blocked, the dialog stays open.
                if (((UserAuthInfo)argument).getRole().equals("admin")) {
                    Toast.makeText(homeFragment2.requireActivity(), "You cannot delete your own admin account !", 0).show();
                    break;
                }
                // The request runs on IO with results on the main thread. The dialog closes right
                // away without waiting for the response.
                homeFragment2.userRepository.apiService.deleteAccount().subscribeOn(AppSchedulers.IO).observeOn(MainScheduler.mainThread()).subscribe(new ToastRedirectObserver(homeFragment2));
                dialog.dismiss();
                break;
            }
            case 0: {
                final StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity)target;
                AppUtils.openLink(streamingetailsActivity, (String)argument, streamingetailsActivity.media, null);
                // hide keeps the dialog instance so it can be shown again, unlike dismiss.
                dialog.hide();
                break;
            }
        }
    }
}
