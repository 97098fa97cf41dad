package popup;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

/**
 * Thin layer over androidx.appcompat.widget.PopupMenu under the name the app's code uses: the
 * menu and the item listener are public fields (listener and menuItemClickListener are the same
 * slot under the names different callers use), wired when the popup is shown.
 */
public class PopupMenuHelper extends PopupMenu {
    public final Menu menu;
    public PopupMenu.OnMenuItemClickListener listener;
    public PopupMenu.OnMenuItemClickListener menuItemClickListener;

    public PopupMenuHelper(Context context, View anchor) {
        super(context, anchor);
        this.menu = getMenu();
    }

    @Override
    public void show() {
        setOnMenuItemClickListener(listener != null ? listener : menuItemClickListener);
        super.show();
    }
}
