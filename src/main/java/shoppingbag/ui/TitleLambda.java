/*
 * Holds one of two composable bodies, chosen by the constructor. The String constructor sets kind
 * 0 and draws the text with the theme's text colour and style. The DeliveryState constructor sets
 * kind 1 and replays deliveryui.DeliveryStatusKt.DeliveryStatus. captured holds the String or the
 * DeliveryState, so kind must match its type or the cast in invoke fails.
 */
package shoppingbag.ui;

public final class TitleLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object captured;

    public TitleLambda(delivery.DeliveryState state, int unusedFlags) {
        this.kind = 1;
        this.captured = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the DeliveryStatus branch. Only the two constructors set
        // kind, to 0 or 1.
        switch (this.kind) {
            case 0: {
                String text = (String) this.captured;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                // Text colour and style are read from LocalPalette and LocalTypography only when
                // the body runs; when the composer skips, nothing is read.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    long color = ((app.theme.ThemeColors) composer.consume(app.theme.ThemeUtils.LocalPalette)).getTextColor();
                    components.StyledTextKt.StyledText(text, ((theme.ThemeTypography) composer.consume(app.theme.ThemeUtils.LocalTypography)).getTextStyle(), null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262132);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                delivery.DeliveryState state = (delivery.DeliveryState) this.captured;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                deliveryui.DeliveryStatusKt.DeliveryStatus(state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public TitleLambda(String text) {
        this.kind = 0;
        this.captured = text;
    }
}
