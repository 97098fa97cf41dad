// Stand-in for Firebase encoders' FieldDescriptor (Firebase is not served): a field's name and its
// annotations.
package com.google.firebase.encoders;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps all properties listed, unlike Firebase, where a later property of one annotation type
 * replaces the earlier.
 */
public final class FieldDescriptor {

    public final String name;
    public final List<Annotation> properties;

    FieldDescriptor(String name, List<Annotation> properties) {
        this.name = name;
        this.properties = Collections.unmodifiableList(properties);
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }

    public static final class Builder {
        private final String name;
        private final List<Annotation> properties = new ArrayList<>();

        Builder(String name) {
            this.name = name;
        }

        public <T extends Annotation> Builder withProperty(T property) {
            properties.add(property);
            return this;
        }

        public FieldDescriptor build() {
            return new FieldDescriptor(name, new ArrayList<>(properties));
        }
    }
}
