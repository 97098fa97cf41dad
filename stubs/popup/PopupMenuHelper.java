package popup;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;

/**
 * Thin layer over androidx.appcompat.widget.PopupMenu under the name the app's code uses: the
 * menu and the item listener are public fields (listener, menuItemClickListener and
 * itemClickListener are the same slot under the names different callers use), wired when the
 * popup is shown. popupHelper holds the popup's options: h forces the items' icons on, and j is
 * the popup once shown (null before).
 */
public class PopupMenuHelper extends PopupMenu {
    public final Menu menu;
    public PopupMenu.OnMenuItemClickListener listener;
    public PopupMenu.OnMenuItemClickListener menuItemClickListener;
    public PopupMenu.OnMenuItemClickListener itemClickListener;
    public final PopupOptions popupHelper = new PopupOptions();

    public PopupMenuHelper(Context context, View anchor) {
        super(context, anchor);
        this.menu = getMenu();
    }

    @Override
    public void show() {
        setOnMenuItemClickListener(listener != null ? listener
                : menuItemClickListener != null ? menuItemClickListener : itemClickListener);
        if (popupHelper.j == null && menu instanceof MenuBuilder) {
            popupHelper.j = new popups.MenuPopupView((MenuBuilder) menu);
        }
        if (popupHelper.j != null) {
            popupHelper.j.setForceShowIcon(popupHelper.h);
        }
        super.show();
    }

    /** The popup's options (MenuPopupHelper's minified fields). */
    public static final class PopupOptions {
        /** Whether the items' icons show. */
        public boolean h;
        /** The popup, once shown. */
        public popups.MenuPopupView j;
    }
}
