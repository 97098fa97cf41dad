// Stand-in for an Appodeal Firebase service internal (not served): a hands a Firebase task's value
// to the function waiting for it.
package com.appodeal.ads.services.firebase;

import kotlin.jvm.functions.Function1;

public final class FirebaseService$c {
    private FirebaseService$c() {
    }

    @SuppressWarnings("unchecked")
    public static void a(Function1 function, Object value) {
        function.invoke(value);
    }
}
