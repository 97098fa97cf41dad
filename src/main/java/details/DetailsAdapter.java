package details;

import android.content.Context;
import android.view.View;

import lists.MediaListAdapter;

/**
 * The list of titles of the details screens: a MediaListAdapter whose Wi-Fi dialog's settings
 * button is SwitchClickListener kind 2.
 */
public class DetailsAdapter extends MediaListAdapter {

    public DetailsAdapter(Context context) {
        super(context);
    }

    @Override
    protected MediaViewHolder newHolder(View view) {
        return new DetailsItemHolder(this, view);
    }

    public static final class DetailsItemHolder extends MediaViewHolder {
        public DetailsItemHolder(DetailsAdapter outer, View itemView) {
            super(outer, itemView, 2);
        }
    }
}
