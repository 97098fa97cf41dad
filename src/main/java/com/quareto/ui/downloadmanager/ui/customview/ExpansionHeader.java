package com.quareto.ui.downloadmanager.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The header of an expandable section: expanded tells whether its section is open; the header
 * shows it as its activated state (the arrow of its drawable turns).
 */
public class ExpansionHeader extends LinearLayout {
    public boolean expanded;

    public ExpansionHeader(Context context) {
        this(context, null);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** animate is accepted for the callers; the state changes at once. */
    public void setExpanded(boolean expanded, boolean animate) {
        this.expanded = expanded;
        setActivated(expanded);
    }
}
