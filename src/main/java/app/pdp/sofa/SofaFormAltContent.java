/*
 * Re-invokes SofaProductKt.showProductDetails with the state, options, text, primary and secondary
 * callbacks, and locale data captured at construction. The flags are derived from the caller's
 * stored changed value.
 */
package app.pdp.sofa;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import locale.LocaleDataProvider;
import androidx.compose.runtime.Composer;
import sofa.models.SofaChangeItemDetails;
import sofa.models.SofaOptions;
import androidx.compose.ui.Modifier;

public final class SofaFormAltContent implements Function2 {

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // OR-ing 1 sets the lowest bit of the stored flags before they are updated. For example, a
        // stored 6 becomes 7, while an odd value such as 5 stays 5.
        SofaProductKt.showProductDetails(this.$modifier, this.$state, this.$items, this.$text, this.$onPrimary,
                this.$onSecondary, this.$localeData, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }

    public final SofaOptions $items;

    /**
     * Kept from construction and reused on every invoke as the base of the flags passed on.
     */
    public final int $changed;

    public final Modifier $modifier;

    /**
     * Forwarded as the second callback argument, after $onPrimary.
     */
    public final Function0 $onSecondary;

    public final Function0 $onPrimary;

    /**
     * Supplies locale data to showProductDetails; it is stored and passed unchanged.
     */
    public final LocaleDataProvider $localeData;

    public final String $text;

    public final SofaChangeItemDetails $state;

    public SofaFormAltContent(Modifier modifier, SofaChangeItemDetails state, SofaOptions items, String text, Function0 onPrimary,
            Function0 onSecondary, LocaleDataProvider localeData, int changed) {
        this.$modifier = modifier;
        this.$state = state;
        this.$items = items;
        this.$text = text;
        this.$onPrimary = onPrimary;
        this.$onSecondary = onSecondary;
        this.$localeData = localeData;
        this.$changed = changed;
    }
}
