// Stand-in for an ad SDK's request holder (not served) under the name the app's merged callbacks
// use.
package adresponse;

public interface DataHolder {
}
