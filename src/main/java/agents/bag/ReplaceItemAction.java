package agents.bag;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ReplaceItemAction implements Function0 {
    public final WelraZoBagAgent host;
    public final int id;
    public final String name;
    public final boolean flag;
    public final String extra;
    public final String extraText;

    public ReplaceItemAction(WelraZoBagAgent host, int id, String name, boolean flag, String extra, String extraText) {
        this.host = host;
        this.id = id;
        this.name = name;
        this.flag = flag;
        this.extra = extra;
        this.extraText = extraText;
    }

    @Override
    public final Object invoke() {
        try {
            // Starts WelraZoBagRemoveCoroutine through BuildersKt.runBlocking with every captured field and a
            // null last argument. Checked throwables are rethrown as they are.
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new WelraZoBagRemoveCoroutine(host, id, name, flag, extra, extraText, null));
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
