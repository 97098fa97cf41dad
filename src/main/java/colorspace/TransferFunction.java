package colorspace;

/**
 * A colour transfer curve: maps one component value to another (an opto-electronic or
 * electro-optical transfer function).
 */
public interface TransferFunction {
    double transform(double x);
}
