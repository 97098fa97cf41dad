/*
 * Holds the file manager's seven views, found by id once in an inflated root: the current path, a
 * pull-to-refresh file list, a name field, and the system picker and select buttons. The binding
 * only keeps references; listing files and handling taps happen elsewhere.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quareto.R;

/** Binding of res/layout/dialog_file_manager.xml (the file manager), written by hand. */
public class DialogFileManagerBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;
    public final TextView path;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView fileList;
    public final EditText fileName;
    public final Button systemPicker;
    public final Button select;

    /**
     * Each lookup searches only root's subtree. A missing id leaves its field null, and a view of
     * another class makes the assignment throw ClassCastException.
     */
    protected DialogFileManagerBinding(View root) {
        super(root);
        coordinatorLayout = root.findViewById(R.id.coordinator_layout);
        path = root.findViewById(R.id.path);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        fileList = root.findViewById(R.id.file_list);
        fileName = root.findViewById(R.id.file_name);
        systemPicker = root.findViewById(R.id.system_picker);
        select = root.findViewById(R.id.select);
    }

    public static DialogFileManagerBinding bind(View root) {
        return new DialogFileManagerBinding(root);
    }
}
