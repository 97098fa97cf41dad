/*
 * Holds the AppComponent, lifecycleOwner and achArgs that ComponentBuilder.build passes in. The
 * constructor stores them without checks, so build's requireSet calls are what keep the last two
 * set.
 */
package app.di;

import androidx.lifecycle.e1_2;

import com.stripe.android.paymentsheet.paymentdatacollection.ach.g_2;

public final class ComponentImpl {

    public final AppComponent component;
    public final g_2.b_2 achArgs;
    public final e1_2 lifecycleOwner;

    public ComponentImpl(AppComponent component, e1_2 lifecycleOwner, g_2.b_2 achArgs) {
        this.component = component;
        this.achArgs = achArgs;
        this.lifecycleOwner = lifecycleOwner;
    }
}
