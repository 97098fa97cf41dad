// Stand-in for Firebase's ComponentRegistrarProcessor (Firebase is not served): picks the
// components of a registrar that get registered.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrarProcessor {

    List<Object> processRegistrar(ComponentRegistrar registrar);
}
