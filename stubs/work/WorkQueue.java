// Stand-in for an SDK's work queue (not served) under the invented name the app's merged callbacks
// use: its Callback takes each value handed to it.
package work;

public class WorkQueue {
    public interface Callback extends io.reactivex.rxjava3.functions.Consumer<Object> {
        @Override
        void accept(Object value);
    }
}
