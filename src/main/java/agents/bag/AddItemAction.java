/*
 * Lets a caller that holds only a no-argument callback run the bag agent's RemoveItemLambda
 * coroutine synchronously. The six constructor values are captured once and handed unchanged to a
 * new coroutine on every invoke.
 */
package agents.bag;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Starts RemoveItemLambda through BuildersKt.runBlocking with every captured field, and passes null as the last
 * argument.
 */
public final class AddItemAction implements Function0 {
    public final ShoppingBagAgent viewModel;
    public final int id;
    public final String name;
    public final boolean flag;
    public final String extra;
    public final String extraText;

    public AddItemAction(ShoppingBagAgent viewModel, int id, String name, boolean flag, String extra, String extraText) {
        this.viewModel = viewModel;
        this.id = id;
        this.name = name;
        this.flag = flag;
        this.extra = extra;
        this.extraText = extraText;
    }

    @Override
    public final Object invoke() {
        try {
            // runBlocking blocks the calling thread until the coroutine finishes, so Unit is
            // returned only after that. Anything the coroutine throws reaches the catch below and
            // leaves invoke as the same throwable.
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new RemoveItemLambda(viewModel, id, name, flag, extra, extraText, null));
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
