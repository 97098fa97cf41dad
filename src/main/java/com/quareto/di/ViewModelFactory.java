/*
 * Keeps one provider per view model class and, when a ViewModelProvider asks for a class, calls
 * that class's provider for the instance it returns.
 */
package com.quareto.di;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Provider;

/** Makes the screens' view models from the providers that the component binds. */
public final class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> providers = new ConcurrentHashMap<>();

    /**
     * Binding the same class again replaces the earlier provider.
     */
    public <T extends ViewModel> void bind(Class<T> type, Provider<T> provider) {
        providers.put(type, provider);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Lookup is by the exact class, so a subclass or superclass of a bound type finds no
        // provider and fails below.
        Provider<? extends ViewModel> provider = providers.get(modelClass);
        if (provider == null) {
            throw new IllegalArgumentException("No view model bound for " + modelClass.getName());
        }
        return (T) provider.get();
    }
}
