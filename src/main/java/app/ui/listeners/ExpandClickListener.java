/*
 * For kind 0, toggles the referrer dialog's advanced settings section, switching the expandable
 * layout and its header together. For any other kind, it hides the player's overlay layout by
 * setting it to GONE.
 */
package app.ui.listeners;

import android.view.View;

import com.quareto.ui.downloadmanager.ui.customview.ExpansionHeader;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ExpandClickListener(Object obj, int i2) {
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
                ExpandableLayout expandableLayout = referrerDialogPresenter.binding.advancedSettingsLayout;
                int state = expandableLayout.g;
                // states 2 and 3: expanding or expanded, so collapse
                if (state == 2 || state == 3) {
                    expandableLayout.a(false);
                } else {
                    expandableLayout.a(true);
                }
                ExpansionHeader expansionHeader = referrerDialogPresenter.binding.advancedSettingsHeader;
                // The header flips its own expanded flag with animation rather than reading the
                // layout's state, so both must start in the same state to stay in step.
                expansionHeader.setExpanded(!expansionHeader.expanded, true);
                return;
            }
            default: {
                int requestCode = EasyPlexMainPlayer.REQUEST_CODE;
                ((EasyPlexMainPlayer) obj).binding.overlayLayout.setVisibility(8);
                return;
            }
        }
    }
}
