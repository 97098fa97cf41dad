// Thin layer over RxJava 3's Action under the invented name the app's callbacks use: run is the
// work done once.
package reactive;

public interface Procedure extends io.reactivex.rxjava3.functions.Action {
    @Override
    void run();
}
