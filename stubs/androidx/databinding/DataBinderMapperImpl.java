// Stand-in for the mapper that the data-binding compiler generates (androidx.databinding
// .DataBinderMapperImpl). It maps a layout to its hand-written binding class by the compiler's
// naming rule: layout activity_splash -> ActivitySplashBinding, looked up in the app's binding
// packages; the class must have a static bind(View).
package androidx.databinding;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DataBinderMapperImpl extends DataBinderMapper {

    /** The packages that hold the app's binding classes. */
    static final String[] PACKAGES = {"databinding.", "app.databinding.", "bindings."};

    /** Layouts whose binding class has its own name (the layout's <data class="...">). */
    static final Map<String, String> CUSTOM_NAMES = Map.of("activity_signup", "ActivityRegisterBinding", "item_relateds", "RelatedItemBinding",
            "row_substitle", "SubtitleRowBinding");

    private final Map<Integer, Method> binders = new ConcurrentHashMap<>();

    @Override
    public ViewDataBinding getDataBinder(View root, int layoutId) {
        Method bind = binders.get(layoutId);
        if (bind == null) {
            bind = findBinder(root.getResources().getResourceEntryName(layoutId));
            binders.put(layoutId, bind);
        }
        try {
            return (ViewDataBinding) bind.invoke(null, root);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    static String className(String layoutName) {
        StringBuilder name = new StringBuilder();
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return name.append("Binding").toString();
    }

    private static Method findBinder(String layoutName) {
        String simpleName = CUSTOM_NAMES.getOrDefault(layoutName, className(layoutName));
        for (String pkg : PACKAGES) {
            try {
                return Class.forName(pkg + simpleName).getMethod("bind", View.class);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                // not in this package
            }
        }
        throw new IllegalArgumentException("No binding class for layout " + layoutName);
    }
}
