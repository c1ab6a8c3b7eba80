package shoppingbag.ui;

/**
 * Invoking it has no effect beyond returning kotlin.Unit.INSTANCE.
 */
public final class EmptyAction implements kotlin.jvm.functions.Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
