// Stand-in for Sentry's SentryAndroidOptions: the Android options (SentryOptions, v3_2).
package io.sentry.android.core;

public class SentryAndroidOptions extends io.sentry.v3_2 {
}
