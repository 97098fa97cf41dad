// Stand-in for ToastCompat's BadTokenListener (not served; see rv.c_2), under the name the app's
// callbacks use: told when a toast's window token was refused.
package app.callbacks;

public interface FailureCallback {
    void onFailure();
}
