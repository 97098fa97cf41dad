// Stand-in for Firebase's ComponentRegistrar (Firebase is not served): a library's list of
// components.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {

    List<Object> getComponents();
}
