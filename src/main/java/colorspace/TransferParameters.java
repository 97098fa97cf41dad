package colorspace;

/**
 * The parameters of an ICC parametric transfer curve (as android.graphics.ColorSpace names them):
 * y = (a x + b)^g + e above the threshold d, c x + f below it.
 */
public final class TransferParameters {
    public final double a;
    public final double b;
    public final double c;
    public final double d;
    public final double e;
    public final double f;
    public final double g;

    public TransferParameters(double a, double b, double c, double d, double e, double f, double g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
