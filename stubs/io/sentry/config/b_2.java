// Stand-in for a module of the Stripe SDK's payment component (R8 left its minified name in this
// package): the factories of app.di.AppComponent are given it and nothing is read from it.
package io.sentry.config;

public final class b_2 {
}
