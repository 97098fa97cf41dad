package p;

import androidx.appcompat.widget.PopupMenu;

/**
 * Stand-in name for androidx.appcompat.widget.PopupMenu as the minified code names it; a_2 is its
 * OnMenuItemClickListener.
 */
public final class i0_2 {

    private i0_2() {
    }

    public interface a_2 extends PopupMenu.OnMenuItemClickListener {
    }
}
