// Stand-in for an ad SDK's request holder (not served) under the name the app's merged callbacks
// use: what a request's callbacks are attached to.
package adresponse;

public interface ResponseHolder {
}
