/*
 * Re-invokes SofaProductKt.showProductSection with the modifier, state, options, enabled flag,
 * both callbacks and locale data captured at construction. The flags come from a fixed constant,
 * not from a stored value.
 */
package app.pdp.sofa;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.locale.LocaleDataProvider;
import androidx.compose.runtime.Composer;
import sofa.models.SofaChangeItemDetails;
import sofa.models.SofaOptions;
import androidx.compose.ui.Modifier;

public final class SofaPanelContent implements Function2 {

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Every invoke passes flags computed from the constant 3079, whatever value was given to
        // the constructor or in changedObject.
        SofaProductKt.showProductSection(
                this.$modifier, this.$state, this.$items, this.$enabled, this.$onPrimary, this.$onSecondary,
                this.$localeData, composer,
                RecomposeScopeImplKt.updateChangedFlags(3079));
        return Unit.INSTANCE;
    }

    /**
     * Of type app.locale.LocaleDataProvider, which is a different package from the
     * locale.LocaleDataProvider used by the sibling form classes.
     */
    public final LocaleDataProvider $localeData;

    public final SofaOptions $items;

    public final Modifier $modifier;

    public final Function0 $onSecondary;

    public final Function0 $onPrimary;

    /**
     * Forwarded as the fourth argument of showProductSection, just before the primary callback.
     */
    public final boolean $enabled;

    public final SofaChangeItemDetails $state;

    /**
     * The changed argument is accepted to match the call shape, but no field holds it.
     */
    public SofaPanelContent(
            Modifier modifier,
            SofaChangeItemDetails state,
            SofaOptions items,
            boolean enabled,
            Function0 onPrimary,
            Function0 onSecondary,
            LocaleDataProvider localeData,
            int changed) {
        this.$modifier = modifier;
        this.$state = state;
        this.$items = items;
        this.$enabled = enabled;
        this.$onPrimary = onPrimary;
        this.$onSecondary = onSecondary;
        this.$localeData = localeData;
    }
}
