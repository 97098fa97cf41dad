// Stand-in for androidx.lifecycle's SavedStateHandle under its minified name, as the Stripe SDK's
// US bank account form component (app.di.ComponentBuilder) holds it; lifecycle's saved-state
// module is not served and the component only keeps it.
package androidx.lifecycle;

public final class e1_2 {
}
