package agents.bag;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ChangeItemAction implements Function0 {
    public final ShoppingBagAgent viewModel;
    public final int id;
    public final String name;
    public final boolean flag;

    public ChangeItemAction(ShoppingBagAgent viewModel, int id, String name, boolean flag) {
        this.viewModel = viewModel;
        this.id = id;
        this.name = name;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        try {
            // Launches ShoppingBagAgent.AddGiftLauncher through BuildersKt.runBlocking with the captured
            // arguments. Any throwable is rethrown as it is, without wrapping.
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new ShoppingBagAgent.AddGiftLauncher(viewModel, id, name, flag, null));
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
