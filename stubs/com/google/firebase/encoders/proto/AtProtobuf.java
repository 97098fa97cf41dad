// Stand-in for Firebase encoders' AtProtobuf (Firebase is not served): builds the annotation that
// gives a field its protobuf tag.
package com.google.firebase.encoders.proto;

import java.lang.annotation.Annotation;

public final class AtProtobuf {

    private int tag;

    public AtProtobuf tag(int tag) {
        this.tag = tag;
        return this;
    }

    public Annotation build() {
        final int fieldTag = tag;
        return new Protobuf() {
            @Override
            public int tag() {
                return fieldTag;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return Protobuf.class;
            }
        };
    }

    /** The protobuf field annotation. */
    public @interface Protobuf {
        int tag();
    }
}
