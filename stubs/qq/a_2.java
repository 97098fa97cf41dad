// Thin layer over RxJava 3's Action under the minified name the app's code uses.
package qq;

public interface a_2 extends io.reactivex.rxjava3.functions.Action {
    @Override
    void run();
}
