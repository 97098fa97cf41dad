// Stand-in for a Jetpack Compose content lambda (not served; named app.compose.ContentLambda by the
// decompiled code): content(scope, composer, flags).
package app.compose;

import androidx.compose.runtime.Composer;

import app.layout.ContentScope;

public interface ContentLambda {
    Object invoke(ContentScope scope, Composer composer, Integer flags);
}
