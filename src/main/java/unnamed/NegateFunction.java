/*
 * A Function1 on Integer selected by kind: kind 0 negates the value, and any other kind ignores
 * the value and answers false.
 */
package unnamed;

import app.plp.ListingComposables;
import kotlin.jvm.functions.Function1;

public final class NegateFunction implements Function1{
    public final int kind;

    public NegateFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1) {
        int kind = this.kind;
        Integer integer = (Integer) arg1;
        switch (kind) {
            case 0: {
                // Example: 7 maps to -7, while Integer.MIN_VALUE maps to itself because int
                // negation overflows.
                return Integer.valueOf(-integer.intValue());
            }
            default: {
                integer.getClass();
                // Value unused; the read initialises ListingComposables.
                Object sizeIcons = ListingComposables.sizeIcons;
                // The result is fixed, so every Integer argument gives false; a null argument
                // still throws at getClass above.
                return Boolean.FALSE;
            }
        }
    }
}
