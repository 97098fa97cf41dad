// Stand-in for Firebase's UserAgentPublisher (not served): the user agent of the SDKs in use.
package com.google.firebase.platforminfo;

public interface UserAgentPublisher {
    String getUserAgent();
}
