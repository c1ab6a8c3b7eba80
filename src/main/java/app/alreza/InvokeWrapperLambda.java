/*
 * Callback selected by variant. Variants 0, 1 and 2 each cast target to a Function0, run it once
 * and return Unit. Any other value treats target as an ArrayList and returns what its first
 * ListingProvider provides.
 */
package app.alreza;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.ArrayList;
import listing.ListingProvider;

public final class InvokeWrapperLambda implements Function0 {
    public final int variant;
    public final Object target;

    public InvokeWrapperLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    ((Function0) this.target).invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ((Function0) this.target).invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ((Function0) this.target).invoke();
                    return Unit.INSTANCE;
                }
            default:
                // Only index 0 is read, and an empty list throws IndexOutOfBoundsException.
                return ((ListingProvider) ((ArrayList) this.target).get(0)).provide();
        }
    }
}
