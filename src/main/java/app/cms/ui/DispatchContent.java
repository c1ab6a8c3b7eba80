/*
 * Renders one of two screens chosen by kind, both with the captured modifier: kind 0 renders
 * ConsentScreen and any other value renders the home page loading view.
 */
package app.cms.ui;

public final class DispatchContent implements kotlin.jvm.functions.Function2 {

    public final int kind;

    public final androidx.compose.ui.Modifier modifier;

    /**
     * The middle int is discarded; only modifier and kind are kept.
     */
    public DispatchContent(androidx.compose.ui.Modifier modifier, int unused, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).intValue();
        // Example: kind 0 reaches ConsentScreen, while kind 1 or -1 both fall to the default
        // branch. Each branch uses the same fixed changed mask.
        switch (kind) {
            case 0: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                ConsentScreenKt.ConsentScreen(this.modifier, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                app.homepage.HomePageScreens.showLoading(this.modifier, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
