package shoppingbag.ui;

/**
 * kind picks the behaviour. Kind 0 runs target as a kotlin.jvm.functions.Function0 and returns kotlin.Unit.INSTANCE; any other kind
 * reads a dispatcher from target.
 */
public final class LazyValueProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public LazyValueProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // Any non-zero kind casts target to rv.g_2, so a target of another type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ((kotlin.jvm.functions.Function0) target).invoke();
                return kotlin.Unit.INSTANCE;
            default:
                t00.d0_2 dispatcher = ((rv.g_2) target).c().a;
                // falls back to a default dispatcher when none is configured
                if (dispatcher == null) {
                    kotlinx.coroutines.CoroutineDispatcher defaults = kotlinx.coroutines.Dispatchers.getDefault();
                    dispatcher = a10.b_2.c;
                }
                return dispatcher;
        }
    }
}
