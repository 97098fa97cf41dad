/*
 * Caches the BaseState built for each class so that later requests return the same object. The
 * first request builds it through the class's public no-argument constructor. A requested class
 * can be mapped to a replacement class, and the instance is then built and cached under the
 * replacement.
 */
package app.state;

import androidx.annotation.NonNull;

import app.basestate.BaseState;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class StateProvider {

    /**
     * Maps a requested class to the class that is actually built; a class with no entry is built
     * as itself.
     */
    public final HashMap<Class, Class> replacements;
    public final HashMap<Class, BaseState> instances;


    public StateProvider() {
        instances = new HashMap<>();
        replacements = new HashMap<>();
    }

    @NonNull
    public BaseState getState(@NonNull Class modelClass) {
        Class<? extends BaseState> newClass;
        // Only BaseState or one of its subclasses is accepted; anything else throws
        // IllegalStateException before any lookup.
        if (BaseState.class.isAssignableFrom(modelClass)) {
            // A registered replacement class takes the place of the requested one
            Class replacement = replacements.get(modelClass);
            // For example, requesting A with A mapped to B returns the B instance, the same one a
            // direct request for B gets.
            newClass = replacement == null ? modelClass : replacement;
        } else {
            throw new IllegalStateException(modelClass.getName() + "is not a base class of default State class ");
        }

        BaseState state;
        // This lookup and cacheState lock the same monitor, so reads and writes of the HashMap do
        // not overlap.
        synchronized (this) {
            state = instances.get(newClass);
        }

        if (state == null) {
            try {
                Constructor<? extends BaseState> constructorNewInstance = newClass.getConstructor();
                state = constructorNewInstance.newInstance();
                cacheState(newClass, state);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return state;
    }

    public synchronized void cacheState(@NonNull Class key, @NonNull BaseState baseState) {
        instances.put(key, baseState);
    }
}
