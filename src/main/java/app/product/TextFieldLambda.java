/*
 * Captures a modifier, two flags, two strings, a callback and a composable lambda. It reruns
 * PDPScreenKt.TopBarContainer with them and the supplied composer.
 */
package app.product;

public final class TextFieldLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $enabled;
    public final String $list;
    public final boolean $composer;
    public final String $message;
    public final kotlin.jvm.functions.Function0 $element;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl $value;

    public TextFieldLambda(androidx.compose.ui.Modifier modifier, boolean enabled, String list, boolean composerFlag, String message,
            kotlin.jvm.functions.Function0 element, androidx.compose.runtime.internal.ComposableLambdaImpl value, int changed) {
        $modifier = modifier;
        $enabled = enabled;
        $list = list;
        $composer = composerFlag;
        $message = message;
        $element = element;
        $value = value;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The boolean and String fields alternate in position, and both pairs must stay in this
        // order to match TopBarContainer's parameters.
        PDPScreenKt.TopBarContainer($modifier, $enabled, $list, $composer, $message, $element, $value,
                (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1572865));
        return kotlin.Unit.INSTANCE;
    }
}
