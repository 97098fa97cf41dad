/*
 * Declares the setAchArgs step that ComponentBuilder implements, returning the builder for
 * chaining.
 */
package app.di;

import com.stripe.android.paymentsheet.paymentdatacollection.ach.g_2;

import org.jetbrains.annotations.NotNull;

public interface ComponentFactory2 {

    @NotNull
    ComponentBuilder setAchArgs(@NotNull g_2.b_2 achArgs);
}
