// Stand-in for a Jetpack Compose composable lambda (Compose is not served), under the name the
// app's code gives it.
package compose;

import androidx.compose.runtime.Composer;

public interface ComposableBlock {

    void invoke(Composer composer, int changed);
}
