package functions;

/**
 * A callback that takes one value (a result, or the Throwable of a failed request).
 */
public interface ValueConsumer {
    void accept(Object value);
}
