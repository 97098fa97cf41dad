/*
 * Inflates the add-download form and keeps its seventeen views in final fields. Only inflate is
 * offered, so each call builds a new, unattached view tree that the caller must place, for example
 * in a dialog. Several field names drop the ids' add_download_ prefix, as url from
 * add_download_url and add from add_download_add.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quareto.R;
import com.quareto.ui.downloadmanager.ui.customview.ExpansionHeader;

import net.cachapa.expandablelayout.ExpandableLayout;

/** Binding of res/layout/dialog_add_download.xml (the add-download form), written by hand. */
public class DialogAddDownloadBinding extends ViewDataBinding {

    public final EditText url;
    public final Button urlClipboardButton;
    public final TextView linkState;
    public final EditText fileName;
    public final TextView folder;
    public final Button chooseFolder;
    /**
     * The header and the expandable layout are two separate views. This binding does not link the
     * header's clicks to the layout's expansion.
     */
    public final ExpansionHeader advancedSettingsHeader;
    public final ExpandableLayout advancedSettingsLayout;
    /**
     * The seek bar and the text input are two views for the piece count, and nothing here keeps
     * them in step.
     */
    public final SeekBar pieceCountSeekBar;
    public final EditText pieceCountInput;
    public final EditText referer;
    public final Button refererClipboardButton;
    public final EditText checksum;
    public final Button checksumClipboardButton;
    public final CheckBox unmeteredConnectionsOnly;
    public final Button cancel;
    public final Button add;

    protected DialogAddDownloadBinding(View root) {
        super(root);
        url = root.findViewById(R.id.add_download_url);
        urlClipboardButton = root.findViewById(R.id.url_clipboard_button);
        linkState = root.findViewById(R.id.link_state);
        fileName = root.findViewById(R.id.add_download_name);
        folder = root.findViewById(R.id.add_download_dir);
        chooseFolder = root.findViewById(R.id.add_download_choose_dir);
        advancedSettingsHeader = root.findViewById(R.id.advanced_settings_header);
        advancedSettingsLayout = root.findViewById(R.id.advanced_settings_layout);
        pieceCountSeekBar = root.findViewById(R.id.piece_count_seek_bar);
        pieceCountInput = root.findViewById(R.id.piece_count_input);
        referer = root.findViewById(R.id.referer);
        refererClipboardButton = root.findViewById(R.id.referer_clipboard_button);
        checksum = root.findViewById(R.id.checksum);
        checksumClipboardButton = root.findViewById(R.id.checksum_clipboard_button);
        unmeteredConnectionsOnly = root.findViewById(R.id.unmetered_connections_only);
        cancel = root.findViewById(R.id.add_download_cancel);
        add = root.findViewById(R.id.add_download_add);
    }

    /**
     * The null parent means the form root's layout params are not applied until the caller
     * attaches the view. Each call also repeats every lookup.
     */
    public static DialogAddDownloadBinding inflate(LayoutInflater inflater) {
        return new DialogAddDownloadBinding(inflater.inflate(R.layout.dialog_add_download, null, false));
    }
}
