/*
 * Replays PlpItemComponents.PriceLabels with two stored modifiers and two stored price strings on
 * a given Composer, returning Unit.
 */
package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Replays a PriceLabels call. The two Modifier values and the two price strings share types, so
 * their order decides which is which.
 */
public final class PlpHeaderContent implements Function2 {
    public final Modifier modifier;
    public final Modifier labelModifier;
    public final String price;
    public final String wasPrice;
    /**
     * Flags of the captured call; the replay ORs in the lowest bit so the labels run again rather
     * than skip.
     */
    public final int changed;

    public PlpHeaderContent(Modifier modifier, Modifier labelModifier, String price, String wasPrice, int changed) {
        this.modifier = modifier;
        this.labelModifier = labelModifier;
        this.price = price;
        this.wasPrice = wasPrice;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The argument order mirrors the constructor's, so modifier, labelModifier, price and
        // wasPrice reach PriceLabels in the order they were captured.
        PlpItemComponents.PriceLabels(this.modifier, this.labelModifier, this.price, this.wasPrice, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
