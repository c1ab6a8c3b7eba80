/*
 * Replays ExpandableSections.Header with a captured modifier and SectionState each time it is
 * invoked with a composer.
 */
package shoppingbag.ui;

public final class HeaderLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final bagsections.SectionState screen;
    public final int changedFlags;

    public HeaderLambda(androidx.compose.ui.Modifier modifier, bagsections.SectionState screen, int changedFlags) {
        this.modifier = modifier;
        this.screen = screen;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // changedFlags gets its lowest bit set before updateChangedFlags, so 2 becomes 3, while an
        // odd value such as 3 stays 3.
        ExpandableSections.Header(this.modifier, this.screen, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
