// Stand-in for Volley's VolleyError (com.android.volley, the HTTP library an ad SDK bundles; not
// served): the error a failed request reports.
package com.android.volley;

public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }
}
