/*
 * Composable content block that forwards the captured media callback to the lambda $next, together
 * with the composer and a fixed changed mask, unless Compose skips it.
 */
package app.product;

public final class ButtonContentLambda2 implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.internal.ComposableLambdaImpl $next;
    public final kotlin.jvm.functions.Function0 $mediaListener;

    public ButtonContentLambda2(androidx.compose.runtime.internal.ComposableLambdaImpl next, kotlin.jvm.functions.Function0 mediaListener) {
        $next = next;
        $mediaListener = mediaListener;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int $dirty = (Integer) changedArg;
        // Only runs the body if the low bits mark a change or the composer asks to run.
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            Integer changed = 48;
            $next.invoke($mediaListener, composer, changed);
        } else {
            // skipToGroupEnd keeps the composer's group nesting in step when nothing is emitted.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
