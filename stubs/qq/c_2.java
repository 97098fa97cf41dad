// Stand-in for RxJava's minified Function interface as the SDK internals that the app's merged
// callbacks implement name it (qq.c): apply maps a value, which may be null.
package qq;

public interface c_2 {
    Object apply(Object value);
}
