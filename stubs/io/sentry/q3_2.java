// Stand-in for Sentry's SentryLevel (minified q3): the levels the app's merged callbacks log at.
package io.sentry;

public enum q3_2 { DEBUG, ERROR }
