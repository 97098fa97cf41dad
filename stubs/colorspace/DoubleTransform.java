// Stand-in for Compose's colour-space DoubleFunction under the decompiled name: one double in,
// one double out (a java.util.function.DoubleUnaryOperator).
package colorspace;

public interface DoubleTransform extends java.util.function.DoubleUnaryOperator {
}
