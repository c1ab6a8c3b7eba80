package agents.bag;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RemoveItemAction implements Function0 {
    public final ShoppingBagAgent viewModel;
    public final int id;
    public final int index;
    public final String name;

    public RemoveItemAction(ShoppingBagAgent viewModel, int id, int index, String name) {
        this.viewModel = viewModel;
        this.id = id;
        this.index = index;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        try {
            // Starts UpdateItemCoroutine through BuildersKt.runBlocking with the captured fields and a null
            // last argument. Checked throwables are rethrown as they are.
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new UpdateItemCoroutine(viewModel, id, index, name, null));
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
