// Stand-in for the Facebook SDK's PlatformServiceClient (sign-in, not served): CompletedListener is
// told the Facebook app's answer.
package com.facebook.internal;

import android.os.Bundle;

public class PlatformServiceClient {
    public interface CompletedListener {
        void completed(Bundle result);
    }
}
