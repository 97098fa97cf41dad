/*
 * Dismisses its dialog on every click, whatever the mode. Modes 0 and 3 first read a static field
 * of the streaming or movie details screen. Modes 1, 2 and any other value dismiss directly.
 */
package com.quareto.ui.streaming;

import android.app.Dialog;
import android.view.View;

import com.quareto.ui.moviedetails.MovieDetailsActivity;

public final class MultiDismissClickListener implements View.OnClickListener
{
    /**
     * Any value other than 0 to 3 falls to the default branch, which also just dismisses.
     */
    public final int mode;
    public final Dialog dialog;
    
    public MultiDismissClickListener(final Dialog dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view) {
        final Dialog dialog = this.dialog;
        switch (this.mode) {
            default: {
                dialog.dismiss();
                break;
            }
            case 3: {
                final int flag = MovieDetailsActivity.DEFAULT_FLAG;
                dialog.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            case 1: {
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
