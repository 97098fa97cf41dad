/*
 * Receives a result intent together with how it ended: OK, cancel or back.
 */
package app.dialog;

import android.content.Intent;

public interface ActivityResultHandler {
	
	public enum Outcome {
		OK, CANCEL, BACK
	}
	
	void onResult(Intent data, Outcome outcome);
}
