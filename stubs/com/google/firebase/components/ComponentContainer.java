// Stand-in for Firebase's ComponentContainer (not served): a(type) one component, b(type) all of a
// type, c(type) a provider, f(key) a qualified component.
package com.google.firebase.components;

import java.util.Set;

import javax.inject.Provider;

public interface ComponentContainer {
    <T> T a(Class<T> type);

    <T> Set<T> b(Class<T> type);

    <T> Provider<T> c(Class<T> type);

    <T> T f(Qualified<T> key);
}
