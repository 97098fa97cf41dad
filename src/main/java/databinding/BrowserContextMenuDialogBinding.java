/*
 * Exposes the four views of a link's long-press menu: the text that shows the link, and the share,
 * download and copy buttons. Each is found once by id in the given root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quareto.R;

/** Binding of res/layout/browser_context_menu_dialog.xml (a link's long-press menu), written by hand. */
public class BrowserContextMenuDialogBinding extends ViewDataBinding {

    public final TextView url;
    public final Button share;
    public final Button downloadFromLink;
    public final Button copyLink;

    /**
     * A missing id leaves its field null, and nothing here sets url's text or wires the buttons.
     */
    protected BrowserContextMenuDialogBinding(View root) {
        super(root);
        url = root.findViewById(R.id.url);
        share = root.findViewById(R.id.share);
        downloadFromLink = root.findViewById(R.id.download_from_link);
        copyLink = root.findViewById(R.id.copy_link);
    }

    public static BrowserContextMenuDialogBinding bind(View root) {
        return new BrowserContextMenuDialogBinding(root);
    }
}
