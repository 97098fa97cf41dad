// Stand-in for Compose's colour space Rgb: its transfer function and the range its values are
// clamped to.
package colorspace;

public class RgbSpace {
    public final DoubleTransform transferFunction;
    public final double min;
    public final double max;

    public RgbSpace(DoubleTransform transferFunction, double min, double max) {
        this.transferFunction = transferFunction;
        this.min = min;
        this.max = max;
    }
}
