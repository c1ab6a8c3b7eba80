/*
 * Captures a name, a callback and a modifier. When invoked with a composer, it reruns
 * PageShareActionsKt.ShareItemButton with them and a fixed changed mask, then returns Unit.
 */
package app.product;

public final class ErrorBannerLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final String $name;
    public final kotlin.jvm.functions.Function0 $output;

    public ErrorBannerLambda(int changed, String name, kotlin.jvm.functions.Function0 output, androidx.compose.ui.Modifier modifier) {
        $modifier = modifier;
        $name = name;
        $output = output;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Arguments follow the order ShareItemButton declares: the changed mask first, then the
        // name, the composer, the callback and the modifier.
        PageShareActionsKt.ShareItemButton(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), $name, (androidx.compose.runtime.Composer) composer, $output, $modifier);
        return kotlin.Unit.INSTANCE;
    }
}
