/*
 * Long-press handler whose kind selects how target and data are cast. Kind 0 treats them as a
 * GenericAdapter and a Media; any other value treats them as a Context and a DialogInfo. In both
 * cases a short toast is shown.
 */
package app.listeners2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.quareto.data.local.entity.Media;

import dialoginfo.DialogInfo;

public final class LongClickToastListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public LongClickToastListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (kind) {
            case 0:
                GenericAdapter adapter = (GenericAdapter) target;
                Media media = (Media) data;
                // The "" prefix turns a null display title into the text "null" instead of
                // throwing.
                String title = "" + media.getDisplayTitle();
                Toast.makeText(adapter.context, title, Toast.LENGTH_SHORT).show();
                break;
            default:
                DialogInfo info = (DialogInfo) data;
                // For example, title "A" and subtitle "B" give the toast text "A - B".
                String message = info.title + " - " + info.subtitle;
                Toast.makeText((Context) target, message, Toast.LENGTH_SHORT).show();
                break;
        }
        // Returning false leaves the long press unconsumed, so other long-press handling on the
        // view can still run.
        return false;
    }
}
