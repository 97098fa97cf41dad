package com.quareto.di;

/**
 * Marks a screen whose fields the app's component fills: activities call
 * ActivityInitializer.inject(this) first in onCreate, fragments are filled by AppInjector when
 * they are created.
 */
public interface Injectable {
}
