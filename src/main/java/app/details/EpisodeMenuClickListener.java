/*
 * Opens the per-episode popup menu anchored to the clicked view. It hides the comments entry when
 * the settings report a comment count of zero, asks the popup to show icons, and sends the chosen
 * entry to an EpisodeMenuItemListener built from the same host, stream source and position.
 */
package app.details;

import android.view.MenuItem;
import android.view.View;

import com.quareto.R;

import popups.MenuPopupView;
import popup.PopupMenuHelper;
import app.streams.StreamSource;

public final class EpisodeMenuClickListener implements View.OnClickListener {
        public final AdController.AdHost holder;
        public final StreamSource item;

        public final int position;

        public EpisodeMenuClickListener(AdController.AdHost holder, StreamSource item, int position) {
            this.holder = holder;
            this.item = item;
            this.position = position;

        }

        @Override
        public void onClick(View v) {
            PopupMenuHelper popup = new PopupMenuHelper(v.getContext(), v);
            popup.inflate(R.menu.episode_item_popup);
            MenuItem commentItem = popup.menu.findItem(R.id.episode_comments);
            // Only a count of exactly 0 hides the entry; any other value, negative included, shows
            // it.
            commentItem.setVisible(holder.fragment.settingsManager.getSettings().getCommentCount() != 0);
            // Force the popup to show menu icons
            PopupMenuHelper.PopupOptions popupHelper = popup.popupHelper;
            popupHelper.h = true;
            MenuPopupView menuPopup = popupHelper.j;
            // j may be null here, and then only the flag assignment above is made.
            if (menuPopup != null) {
                menuPopup.setForceShowIcon(true);
            }
            // The listener is attached before show(), so the first selection is already routed.
            popup.menuItemClickListener = new EpisodeMenuItemListener(holder, item, position);
            popup.show();
        }
    }
