// Stand-in for Firebase's ComponentFactory (not served): builds a component from its container.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T a(ComponentContainer container);
}
