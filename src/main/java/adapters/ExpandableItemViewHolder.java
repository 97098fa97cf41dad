package adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.R;
import com.quareto.ui.downloadmanager.ui.customview.ExpansionHeader;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * A list row with an expandable section: tapping its header (DialogClickListener kind 2) opens or
 * closes the section.
 */
public class ExpandableItemViewHolder extends RecyclerView.ViewHolder {
    public final ExpandableLayout expandableLayout;
    public final ExpansionHeader expansionHeader;

    public ExpandableItemViewHolder(@NonNull View itemView) {
        super(itemView);
        expandableLayout = itemView.findViewById(R.id.expandable_layout);
        expansionHeader = itemView.findViewById(R.id.expansion_header);
        expansionHeader.setOnClickListener(new app.ui.listeners.DialogClickListener(this, 2));
    }
}
