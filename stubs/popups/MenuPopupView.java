// Thin layer over androidx.appcompat's menu popup (MenuPopup, which is not public) under the name
// the app's code uses: the shown popup of a PopupMenuHelper, whose menu icons it can force on.
package popups;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuPopupView {
    private final MenuBuilder menu;

    public MenuPopupView(MenuBuilder menu) {
        this.menu = menu;
    }

    /** Shows the menu items' icons beside their titles. */
    public void setForceShowIcon(boolean forceShowIcon) {
        menu.setOptionalIconsVisible(forceShowIcon);
    }
}
