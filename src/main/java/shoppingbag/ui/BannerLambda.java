/*
 * Captures the five arguments of one ExpandableSections.AnimatedExpandableSection call and replays
 * that call each time it is invoked with a composer. The same section can therefore be composed
 * again later with identical inputs.
 */
package shoppingbag.ui;

public final class BannerLambda implements kotlin.jvm.functions.Function2 {
    public final j5.o2_2 style;
    public final boolean visible;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl banner;

    public BannerLambda(j5.o2_2 style, boolean visible, boolean enabled, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.internal.ComposableLambdaImpl banner, int unusedFlags) {
        this.style = style;
        this.visible = visible;
        this.enabled = enabled;
        this.onClick = onClick;
        this.banner = banner;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // visible and enabled are both boolean and go in that order, so swapping them still
        // compiles. The changed value is always updateChangedFlags(1769863).
        ExpandableSections.AnimatedExpandableSection(this.style, this.visible, this.enabled, this.onClick, this.banner, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1769863));
        return kotlin.Unit.INSTANCE;
    }
}
