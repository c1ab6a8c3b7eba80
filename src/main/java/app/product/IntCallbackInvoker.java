/*
 * Binds an int to a one-argument callback so the callback can be fired later with no arguments.
 * Invoking boxes the int, passes it on and returns Unit.
 */
package app.product;

public final class IntCallbackInvoker implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 $output;
    public final int $context;

    public IntCallbackInvoker(int context, kotlin.jvm.functions.Function1 output) {
        $output = output;
        $context = context;
    }

    @Override
    public Object invoke() {
        $output.invoke(Integer.valueOf($context));
        return kotlin.Unit.INSTANCE;
    }
}
