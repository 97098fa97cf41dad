// Stand-in for the Stripe SDK's switching provider of its payment component (minified): id 1 gives
// a new builder of the US bank account form's subcomponent.
package provider;

import inject.ValueProvider;

public final class ComponentProvider implements ValueProvider<Object> {
    public final app.di.AppComponent component;
    public final int id;

    public ComponentProvider(app.di.AppComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id == 1) {
            return new app.di.ComponentBuilder(component);
        }
        throw new AssertionError(id);
    }
}
