/*
 * Runs a new WelraZoBagUpdateItemCoroutine to completion on the calling thread, so a caller
 * holding only a no-argument callback can wait for it. The six captured values are passed
 * unchanged to that coroutine on every call.
 */
package agents.bag;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UpdateItemAction implements Function0 {
    public final WelraZoBagAgent host;
    public final int id;
    public final int index;
    public final String name;
    public final String extra;
    public final String extraText;

    public UpdateItemAction(WelraZoBagAgent host, int id, int index, String name, String extra, String extraText) {
        this.host = host;
        this.id = id;
        this.index = index;
        this.name = name;
        this.extra = extra;
        this.extraText = extraText;
    }

    @Override
    public final Object invoke() {
        try {
            // Runs WelraZoBagUpdateItemCoroutine with every captured field on BuildersKt.runBlocking's scope.
            // Checked throwables are rethrown as they are.
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> { new WelraZoBagUpdateItemCoroutine(host, id, index, name, extra, extraText).invoke(scope); return Unit.INSTANCE; });
            // Unit is returned only after runBlocking has returned, and runBlocking waits for the
            // block to finish.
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
