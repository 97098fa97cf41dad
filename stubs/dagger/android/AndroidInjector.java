// Stand-in for dagger.android.AndroidInjector (dagger-android is not served): injects the members
// of one instance.
package dagger.android;

public interface AndroidInjector<T> {

    void inject(T instance);
}
