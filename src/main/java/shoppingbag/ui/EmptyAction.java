package shoppingbag.ui;

/**
 * Invoking it has no effect beyond returning ex.i0_2.a.
 */
public final class EmptyAction implements ux.a_2 {
    @Override // ux.a_2
    public final Object invoke() {
        return ex.i0_2.a;
    }
}
