package unnamed;

import ou.h0_2;

/**
 * Returns i2 plus calculator.i(i, l), with l passed as the second argument.
 */
public final class SizeCalculator {
    public static int sizeOf(long l, h0_2 calculator, int i, int i2) {
        return i2 + calculator.i(i, l);
    }
}
