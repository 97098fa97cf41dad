// Stand-in for Sentry's ILogger: the options' logger (c logs a formatted message, a one with its
// throwable). The default writes nothing, as Sentry's NoOpLogger.
package io.sentry;

public interface ILogger {
    ILogger NO_OP = new ILogger() {
        @Override
        public void c(q3_2 level, String message, Object... args) {
        }

        @Override
        public void a(q3_2 level, String message, Throwable throwable) {
        }
    };

    void c(q3_2 level, String message, Object... args);

    void a(q3_2 level, String message, Throwable throwable);
}
