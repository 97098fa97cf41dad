// Stand-in for cachapa's ExpandableLayout (net.cachapa.expandablelayout, not served): a layout that
// shows or hides its content. g is its state (0 collapsed, 1 collapsing, 2 expanding, 3 expanded)
// and a(expand) expands or collapses it (minified names); without animation the change is
// immediate.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    public int g;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void a(boolean expand) {
        g = expand ? 3 : 0;
        setVisibility(expand ? View.VISIBLE : View.GONE);
    }
}
