/*
 * Dialog click listener whose id selects what a click does and which type the holder must be.
 */
package app.dialog;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.facebook.login.DeviceAuthDialog;
import com.inmobi.media.cb_2$h;

public final class MultiClickListener implements DialogInterface.OnClickListener {

	/**
	 * 0 sends the clicked clipboard item as an event. 1 and any other id pass the holder, dialog
	 * and button to static methods of other classes.
	 */
	public final int id;
	public final Object holder;

	public MultiClickListener(Object holder, int id) {
		this.id = id;
		this.holder = holder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		 Object object;
		 switch (id) {
		case 0:
			 ClipboardDialogFragment clipboardDialogFragment = (ClipboardDialogFragment) holder;
			 // which is the clicked list position. A null item sends no event; otherwise the
			 // item's text is sent with the fragment's tag so the receiver can tell dialogs apart.
			 object = clipboardDialogFragment.adapter.getItem(which);
			 if (object != null) {
				 ClipboardDialogFragment.ItemEvent event = new ClipboardDialogFragment.ItemEvent();
				 event.dialogTag = clipboardDialogFragment.getTag();
				 event.item = object.toString();
				 clipboardDialogFragment.viewModel.listener.onEvent(event);
			 }
			break;
		case 1:
			DeviceAuthDialog.p((DeviceAuthDialog)holder, dialog, which);
			break;
		default:
			 cb_2$h.c((JsResult) holder, dialog, which);
			break;
		}
	}
}
