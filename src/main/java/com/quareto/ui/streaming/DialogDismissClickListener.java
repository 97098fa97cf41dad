/*
 * Closes its dialog on click. Modes 0 and 1 and any other value all end in dismiss(). They differ
 * only in which screen's static field is read first: streaming details for 0, the home fragment
 * for 1, and series details otherwise.
 */
package com.quareto.ui.streaming;

import android.app.Dialog;
import android.view.View;

import com.quareto.ui.seriedetails.SerieDetailsActivity;

import app.home.HomeFragment2;

import androidx.paging.PagedList;

public final class DialogDismissClickListener implements View.OnClickListener
{
    /**
     * Any value other than 0 or 1 takes the default branch. The chosen mode does not change the
     * visible result.
     */
    public final int mode;
    public final Dialog dialog;
    
    public DialogDismissClickListener(final Dialog dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view) {
        final Dialog dialog = this.dialog;
        switch (this.mode) {
            default: {
                final int flag = SerieDetailsActivity.DEFAULT_FLAG;
                dialog.dismiss();
                break;
            }
            case 1: {
                final PagedList.Config adRequestConfig = HomeFragment2.adRequestConfig;
                dialog.dismiss();
                break;
            }
            case 0: {
                final int flag = StreamingetailsActivity.DEFAULT_FLAG;
                dialog.dismiss();
                break;
            }
        }
    }
}
