package app.plp.items;

/**
 * Draws nothing. Its only work is the same check every content lambda here makes first.
 */
public final class ComposableGuard implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        k3.o_2 composer = (k3.o_2) object;
        int changed = (Integer) object2;
        if (!composer.q(changed & 1, (changed & 3) != 2)) {
            composer.G();
        }
        return kotlin.Unit.INSTANCE;
    }
}
