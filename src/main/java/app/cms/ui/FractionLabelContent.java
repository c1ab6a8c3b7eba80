/*
 * Re-renders the offer screen's AmountSection with the captured fraction, label and locale data.
 */
package app.cms.ui;

public final class FractionLabelContent implements kotlin.jvm.functions.Function2 {

    public final double fraction;

    public final String label;

    public final locale.LocaleDataProvider modifier;

    /**
     * Changed mask of the original call; invoke sets its lowest bit before updateChangedFlags, so
     * 2 becomes 3 and 3 stays 3.
     */
    public final int flags;

    public FractionLabelContent(double fraction, String label, locale.LocaleDataProvider modifier, int flags) {
        this.fraction = fraction;
        this.label = label;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        OfferScreensKt.AmountSection(this.fraction, this.label, this.modifier, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
