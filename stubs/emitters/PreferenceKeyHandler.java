// Thin layer over RxJava 3's emitter (onNext of a changed preference key) under the name the app's
// settings code uses.
package emitters;

public interface PreferenceKeyHandler {
    void handle(String key);
}
