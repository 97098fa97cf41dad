/*
 * Handles a click by running one of three actions chosen by kind, casting target and payload to
 * the types that action expects. Kind 0 opens a genre listing on a home fragment. Kind 1 plays a
 * downloaded item using the downloads adapter's context and managers. Every other kind clears the
 * user's list from a settings screen and then closes a dialog.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.p1_2;

import app.downloads.DownloadsListAdapter;
import app.media.MediaItem2;
import app.misc.AppUtils;
import com.quareto.ui.settings.SettingsActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Any value other than 0 or 1 falls to the clear-list branch,
     * so there target must be a SettingsActivity and payload a Dialog, or the casts throw
     * ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        final Object $col0 = this.payload;
        final Object $col1 = this.target;
        switch (this.kind) {
            case 0:
                HomeFragment2 fragment = (HomeFragment2)$col1;

                // Builds a LiveData from the fragment's genreTitle through a GenreLoaderFunction,
                // then hands it to the fragment with the genre name payload.
                androidx.lifecycle.LiveData dynamicLiveData = p1_2.a(fragment.genreTitle, new GenreLoaderFunction(fragment, 1));
                fragment.showMoviesByGenre((String)$col0, dynamicLiveData);
                return;
            case 1: {
                DownloadsListAdapter.ItemHolder holder = (DownloadsListAdapter.ItemHolder) $col1;

                DownloadsListAdapter adapter = holder.adapter;
                MediaItem2 mediaItem = (MediaItem2)$col0;
                // Plays the item's Media with the adapter's context, settings and auth managers,
                // passing null and false for the last two arguments.
                AppUtils.playMedia(adapter.context, mediaItem.getMedia(), adapter.settingsManager, adapter.authManager, null, false);
                return;
            }
            default:
                SettingsActivity settingsActivity = (SettingsActivity)$col1;

                settingsActivity.repository.clearMyList();

                // The toast is shown before the payload dialog is dismissed, so both run on the
                // same click.
                Toast.makeText(settingsActivity, "My List has been cleared !", Toast.LENGTH_SHORT).show();

                ((Dialog)$col0).dismiss();

                return;
        }
    }
}
