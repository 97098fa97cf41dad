package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.quareto.R;

/** Binding of res/layout/row_discover_style.xml (a genre on the discover grid), written by hand. */
public class RowDiscoverStyleBinding extends ViewDataBinding {

    /** Read by the adapter before inflating (the generated class's static initialiser). */
    public static final int DEFAULT_FLAG = 0;

    public final CardView card;
    public final ImageView genreImage;
    public final TextView genreName;

    protected RowDiscoverStyleBinding(View root) {
        super(root);
        card = root.findViewById(R.id.card);
        genreImage = root.findViewById(R.id.genre_image);
        genreName = root.findViewById(R.id.genre_name);
    }

    public static RowDiscoverStyleBinding bind(View root) {
        return new RowDiscoverStyleBinding(root);
    }
}
