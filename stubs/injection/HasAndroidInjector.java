// Stand-in for dagger.android.HasAndroidInjector (dagger-android is not served), under the package
// name that EasyPlexApp imports: the application hands out the injector of its activities.
package injection;

import dagger.android.AndroidInjector;

public interface HasAndroidInjector {

    AndroidInjector<Object> androidInjector();
}
