/*
 * Composable content block that calls the captured lambda $next with the click callback, the
 * current composer and a fixed changed mask, unless Compose allows the block to skip.
 */
package app.product;

public final class ButtonContentLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.internal.ComposableLambdaImpl $next;
    public final kotlin.jvm.functions.Function0 $onClick;

    public ButtonContentLambda(androidx.compose.runtime.internal.ComposableLambdaImpl next, kotlin.jvm.functions.Function0 onClick) {
        $next = next;
        $onClick = onClick;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int $dirty = (Integer) changedArg;
        // When the two low bits of the mask equal 2, the parameters count as unchanged and the
        // composer decides whether to run. Otherwise the body runs.
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            Integer changed = 48;
            $next.invoke($onClick, composer, changed);
        } else {
            // Skipping must still close the group so the composer's slot structure stays balanced.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
