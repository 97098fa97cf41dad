/*
 * Gathers lifecycleOwner and achArgs for one ComponentImpl. setAchArgs stores a non-null value and
 * returns this for chaining, and lifecycleOwner is assigned through its public field. build checks
 * both with BuilderChecks.requireSet before creating the ComponentImpl over the shared
 * AppComponent.
 */
package app.di;

import androidx.lifecycle.e1_2;

import app.misc.BuilderChecks;

import com.stripe.android.paymentsheet.paymentdatacollection.ach.g_2;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class ComponentBuilder
        implements ComponentFactory2 {

    public final AppComponent component;

    public e1_2 lifecycleOwner;
    public g_2.b_2 achArgs;

    public ComponentBuilder(AppComponent component) {
        this.component = component;
    }

    @NotNull
    @Override
    public ComponentBuilder setAchArgs(@NotNull g_2.b_2 achArgs) {
        this.achArgs = Objects.requireNonNull(achArgs);
        return this;
    }

    @NotNull
    public ComponentImpl build() {
        BuilderChecks.requireSet(e1_2.class, lifecycleOwner);
        BuilderChecks.requireSet(g_2.b_2.class, achArgs);
        return new ComponentImpl(component, lifecycleOwner, achArgs);
    }
}
