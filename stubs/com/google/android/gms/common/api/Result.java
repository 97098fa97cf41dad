// Stand-in for Google Play services: the result of a call to a service (the cast receiver's answers), with its status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
