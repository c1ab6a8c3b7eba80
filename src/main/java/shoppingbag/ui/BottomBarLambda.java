/*
 * Composes a themed button whose click runs a remembered wrapper around onVisible and whose
 * content is a ReadMoreButtonContent built from labelInfo. The composer decides whether the body
 * runs at all. On each run the button colours come from the current LocalPalette, and the click
 * wrapper stays in the composition slot until onVisible changes.
 */
package shoppingbag.ui;

public final class BottomBarLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onVisible;
    public final h2.o1_2 buttonLayout;
    public final boolean labelInfo;

    public BottomBarLambda(h2.o1_2 buttonLayout, kotlin.jvm.functions.Function0 onVisible, boolean labelInfo) {
        this.onVisible = onVisible;
        this.buttonLayout = buttonLayout;
        this.labelInfo = labelInfo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // These flags drive the skip test below. For example, 2 gives (2 & 3) != 2 as false and 2
        // & 1 as 0, which lets the composer skip, while 3 gives true and 1.
        int changed = (Integer) obj2;
        // The button is built only when composer.q returns true. Otherwise composer.skipToGroupEnd() runs and
        // nothing is drawn.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            h2.c3_2 defaults = f3.d2_2.a;
            // The button colour is read from the palette on every pass that runs, so a palette
            // change shows up on the next recomposition.
            f3.c2_2 buttonColors = f3.d2_2.f(((app.theme.ThemeColors) composer.consume(app.theme.ThemeUtils.LocalPalette)).getButtonColor(), 0L, 0L, composer, 13);
            kotlin.jvm.functions.Function0 onVisible = this.onVisible;
            // changed compares onVisible with the value recorded at this slot in the previous
            // composition.
            boolean altered = composer.changed(onVisible);
            Object remembered = composer.rememberedValue();
            // The click wrapper is rebuilt only when composer.changed(onVisible) is true or the stored
            // value equals androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the stored wrapper is reused across calls.
            if (altered || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new bagactions.ActionInvoker(onVisible, 2);
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
            androidx.compose.runtime.internal.ComposableLambdaImpl content = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(416187396, new ReadMoreButtonContent(this.labelInfo), composer);
            f3.m2_2.c(onClick, this.buttonLayout, false, null, buttonColors, null, null, null, content, composer, 805306368, 492);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
