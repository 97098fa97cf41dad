package app.details;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import fr.a_2;
import mq.b_2;

/**
 * Sends the field's text as a report for mediaId under the current session key. ReportSubscriber
 * receives the result and the dialog.
 */
public final class InputSubmitListener implements View.OnClickListener {
    public final AdController2.AdHost holder;
    public final EditText inputField;
    public final String mediaId;
    public final Dialog dialog;
    public InputSubmitListener(AdController2.AdHost holder, EditText inputField, String mediaId, Dialog dialog) {
        this.holder = holder;
        this.inputField = inputField;
        this.mediaId = mediaId;
        this.dialog = dialog;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        AdController2.AdHost holder = this.holder;
        EditText editText = this.inputField;
        editText.getText();

        // An empty field is not null, so an empty string is still sent. Only a null Editable skips
        // the request.
        if (editText.getText() != null) {
            AdController2 adController2 = holder.controller;
            adController2.repository.api.sendReport(adController2.apiService.getSettings().sessionKey, this.mediaId, editText.getText().toString()).g(a_2.b).e(b_2.a()).c(new ReportSubscriber(holder, this.dialog));
        }
    }
}
