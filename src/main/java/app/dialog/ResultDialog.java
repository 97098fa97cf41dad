package app.dialog;

import android.content.Intent;

/**
 * What a dialog of the app hands back to its host when it closes: how it was closed and the data
 * it produced.
 */
public final class ResultDialog {

    /** How the dialog was closed. */
    public enum Outcome { OK, CANCELED }

    public final Outcome outcome;
    public final Intent data;

    public ResultDialog(Outcome outcome, Intent data) {
        this.outcome = outcome;
        this.data = data;
    }
}
