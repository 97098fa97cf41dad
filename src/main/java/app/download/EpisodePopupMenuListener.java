/*
 * Opens the popup menu for one episode row when it is tapped. It builds a popup anchored to the
 * tapped view and hides the comments item unless the settings enable comments. It then hands item
 * clicks to a SerieMenuItemListener built from the same holder, source and position.
 */
package app.download;

import android.view.View;

import com.quareto.R;

import popups.MenuPopupView;
import app.streams.StreamSource;
import popup.PopupMenuHelper;

public final class EpisodePopupMenuListener implements View.OnClickListener {
    public final EpisodeAdapter.StreamCallback holder;
    public final StreamSource media;
    public final int position;

    public EpisodePopupMenuListener(EpisodeAdapter.StreamCallback holder2, StreamSource streamSource, int i) {
        this.holder = holder2;
        this.media = streamSource;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        EpisodeAdapter.StreamCallback holder2 = this.holder;
        PopupMenuHelper popupMenuHelper = new PopupMenuHelper(view.getContext(), view);
        popupMenuHelper.inflate(R.menu.episode_item_popup);
        // Any nonzero getEnableComments value shows the item; only 0 hides it.
        popupMenuHelper.menu.findItem(R.id.episode_comments).setVisible(holder2.owner.apiService.getSettings().getEnableComments() != 0);
        // Force the menu icons to be shown
        popupMenuHelper.popupHelper.h = true;
        // The null check means setForceShowIcon runs only when that field holds a view.
        MenuPopupView callback = popupMenuHelper.popupHelper.j;
        if (callback != null) {
            callback.setForceShowIcon(true);
        }
        popupMenuHelper.itemClickListener = new SerieMenuItemListener(holder2, this.media, this.position);
        popupMenuHelper.show();
    }
}
