/*
 * Captures the arguments of a ModuleSection call on an EvvoRoViews instance so Compose can run it
 * again. invoke passes the stored modifier, external content module, three-step config, banner
 * calculations, locale provider and content function, together with the Composer it receives.
 */
package app.cms.ui;

import androidx.compose.runtime.Composer;
import app.cms.modules.ExternalContentModule;
import app.cms.modules.ThreeStepConfig;
import cms.dto.CreditBannerCalculations;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import locale.LocaleDataProvider;
import androidx.compose.ui.Modifier;

public final class TrackUpdateAction implements Function2 {
    /**
     * Receiver of the ModuleSection call; because that is an instance call, a null here fails with
     * a NullPointerException when invoke runs.
     */
    public final EvvoRoViews views;
    public final Modifier modifier;
    public final ExternalContentModule externalContentModule;
    public final ThreeStepConfig threeStepConfig;
    public final CreditBannerCalculations calculations;
    public final LocaleDataProvider localeDataProvider;
    /**
     * Three-argument function handed to ModuleSection as it is; this class never calls it.
     */
    public final Function3 content;
    /**
     * Changed flags of the first call; bit 1 is ORed in before updateChangedFlags, so a stored 2
     * becomes 3.
     */
    public final int changed;

    public TrackUpdateAction(EvvoRoViews views, Modifier modifier, ExternalContentModule externalContentModule, ThreeStepConfig threeStepConfig, CreditBannerCalculations calculations, LocaleDataProvider localeDataProvider, Function3 content, int changed) {
        this.views = views;
        this.modifier = modifier;
        this.externalContentModule = externalContentModule;
        this.threeStepConfig = threeStepConfig;
        this.calculations = calculations;
        this.localeDataProvider = localeDataProvider;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        this.views.ModuleSection(this.modifier, this.externalContentModule, this.threeStepConfig, this.calculations, this.localeDataProvider, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
