/*
 * Sends a report for mediaId with the text typed into inputField and hands the result to a
 * ReportSubscriber that holds the holder and the dialog. The request uses the controller's
 * repository API and the session key from the current settings. It runs on the io scheduler and is
 * observed on the main thread, so the subscriber can update views.
 */
package app.details;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import schedulers.AppSchedulers;
import mainthread.MainScheduler;

public final class InputSubmitListener implements View.OnClickListener {
    public final AdController.AdHost holder;
    public final EditText inputField;
    public final String mediaId;
    public final Dialog dialog;
    public InputSubmitListener(AdController.AdHost holder, EditText inputField, String mediaId, Dialog dialog) {
        this.holder = holder;
        this.inputField = inputField;
        this.mediaId = mediaId;
        this.dialog = dialog;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        AdController.AdHost holder = this.holder;
        EditText editText = this.inputField;
        editText.getText();

        // A request is skipped only when the Editable is null; empty text still sends one.
        if (editText.getText() != null) {
            AdController adController2 = holder.controller;
            adController2.repository.api.sendReport(adController2.settingsManager.getSettings().sessionKey, this.mediaId, editText.getText().toString()).subscribeOn(AppSchedulers.io).observeOn(MainScheduler.mainThread()).subscribe(new ReportSubscriber(holder, this.dialog));
        }
    }
}
