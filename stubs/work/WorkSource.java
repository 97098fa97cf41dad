// Stand-in for an SDK's work source (not served) under the invented name the app's merged callbacks
// use.
package work;

public class WorkSource {
}
