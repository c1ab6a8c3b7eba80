package app.product;

public final class TextFieldLambda implements kotlin.jvm.functions.Function2 {
    public final y3.i_2 $modifier;
    public final boolean $enabled;
    public final String $list;
    public final boolean $composer;
    public final String $message;
    public final kotlin.jvm.functions.Function0 $element;
    public final s3.i_2 $value;

    public TextFieldLambda(y3.i_2 modifier, boolean enabled, String list, boolean composerFlag, String message,
            kotlin.jvm.functions.Function0 element, s3.i_2 value, int changed) {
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
        // Here $composer is the boolean field and composer is the invoke argument. $enabled and
        // $composer share a type, as do $list and $message, so swaps compile silently.
        PDPScreenKt.TopBarContainer($modifier, $enabled, $list, $composer, $message, $element, $value,
                (k3.o_2) composer, com.google.protobuf.r1_2.d(1572865));
        return kotlin.Unit.INSTANCE;
    }
}
