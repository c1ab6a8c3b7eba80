/*
 * Wraps EvvoRoViews.ThreeStepView as a Function2. It stores a modifier, an external content
 * module, a three-step config, a three-step calculation, a URL handler, a locale provider and
 * flags, and forwards them all with the Composer it receives.
 */
package app.cms.ui;

import app.cms.modules.ExternalContentModule;
import app.cms.modules.ThreeStepConfig;
import cms.dto.CreditBannerCalculations;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.locale.LocaleDataProvider;
import androidx.compose.ui.Modifier;

/**
 * Calls ThreeStepView again.
 */
public final class HeaderRenderer implements Function2 {
    public final EvvoRoViews renderer;
    public final Modifier modifier;
    public final ExternalContentModule module;
    public final ThreeStepConfig threeStepConfig;
    public final CreditBannerCalculations.ThreeStep threeStep;
    public final Function3 onUrlClicked;
    public final LocaleDataProvider localeDataProvider;
    public final int flags;

    /**
     * Constructor parameters are stored in the same order ThreeStepView takes them, so the fields
     * and the call stay parallel.
     */
    public HeaderRenderer(EvvoRoViews renderer, Modifier modifier, ExternalContentModule module, ThreeStepConfig threeStepConfig, CreditBannerCalculations.ThreeStep threeStep, Function3 onUrlClicked, LocaleDataProvider localeDataProvider, int flags) {
        this.renderer = renderer;
        this.modifier = modifier;
        this.module = module;
        this.threeStepConfig = threeStepConfig;
        this.threeStep = threeStep;
        this.onUrlClicked = onUrlClicked;
        this.localeDataProvider = localeDataProvider;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // updateChangedFlags receives the stored flags with bit 0 set, for example 16 becomes 17.
        // The Integer passed as the second argument does not contribute.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.renderer.ThreeStepView(this.modifier, this.module, this.threeStepConfig, this.threeStep, this.onUrlClicked, this.localeDataProvider, composer, changed);
        return Unit.INSTANCE;
    }
}
