/*
 * Captures the arguments of an OfferDetails call so Compose can run it again. invoke hands the
 * stored modifier, amount, text, two long values, layout helper and locale provider back to
 * OfferDetails in that order, together with the Composer it receives.
 */
package app.cms.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import locale.LocaleDataProvider;
import androidx.compose.ui.Modifier;

public final class RateScaleAction implements Function2 {
    public final Modifier modifier;
    public final double amount;
    public final String text;
    public final long firstValue;
    public final long secondValue;
    public final GiftCardLayoutHelper giftCardLayoutHelper;
    public final LocaleDataProvider localeDataProvider;
    /**
     * Changed flags of the first call; invoke sets their lowest bit before passing them through
     * updateChangedFlags.
     */
    public final int changed;

    public RateScaleAction(Modifier modifier, double amount, String text, long firstValue, long secondValue, GiftCardLayoutHelper giftCardLayoutHelper, LocaleDataProvider localeDataProvider, int changed) {
        this.modifier = modifier;
        this.amount = amount;
        this.text = text;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.giftCardLayoutHelper = giftCardLayoutHelper;
        this.localeDataProvider = localeDataProvider;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        OfferDetailsKt.OfferDetails(this.modifier, this.amount, this.text, this.firstValue, this.secondValue, this.giftCardLayoutHelper, this.localeDataProvider, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
