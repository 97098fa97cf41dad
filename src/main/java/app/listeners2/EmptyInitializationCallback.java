/*
 * Receives the Appodeal initialization result and ignores it, including any errors in the list
 * passed in.
 */
package app.listeners2;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.ads.initializing.ApdInitializationError;

import java.util.List;

public final class EmptyInitializationCallback implements ApdInitializationCallback
{
    @Override
    public final void onInitializationFinished(List<ApdInitializationError> list)
    {

    }
}
