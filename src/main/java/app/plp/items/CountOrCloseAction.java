/*
 * Implements a no-argument callback whose behaviour is chosen by type: 0 counts the colour ways of
 * a grouped product, and any other value closes a resource.
 */
package app.plp.items;

import app.plp2.ProductItem;
import closeables.CloseableResource;

public final class CountOrCloseAction implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final Object target;

    public CountOrCloseAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return ((ProductItem.Grouped) target).colorWays.size();
            // Any non-zero type closes; a target that is not a CloseableResource fails the cast
            // with a ClassCastException.
            default:
                ((CloseableResource) target).close();
                return kotlin.Unit.INSTANCE;
        }
    }
}
