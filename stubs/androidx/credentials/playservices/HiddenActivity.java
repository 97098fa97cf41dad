// Stand-in for androidx.credentials' Play Services HiddenActivity (credentials-play-services-auth,
// not served): the invisible activity that runs a Play Services credential request; b is the
// caller's result receiver, and a(receiver, type, message) reports a failure to it and closes.
package androidx.credentials.playservices;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class HiddenActivity extends Activity {

    /** The receiver of the request's result, given by the caller in the intent. */
    public ResultReceiver b;

    /** Sends the failure (its type and message) to the receiver and finishes. */
    public void a(ResultReceiver receiver, String errorType, String message) {
        Bundle result = new Bundle();
        result.putBoolean("FAILURE_RESPONSE", true);
        result.putString("EXCEPTION_TYPE", errorType);
        result.putString("EXCEPTION_MESSAGE", message);
        receiver.send(Integer.MAX_VALUE, result);
        finish();
    }
}
