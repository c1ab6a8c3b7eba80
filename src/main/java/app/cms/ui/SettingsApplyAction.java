/*
 * Captures the arguments of a NextAdView call so Compose can run it again. The three strings,
 * number, modifier, flag, view model and locale provider are handed back in the same order,
 * together with the Composer passed to invoke.
 */
package app.cms.ui;

import androidx.compose.runtime.Composer;
import app.peltedor.viewmodel.OnScreenAdViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import locale.LocaleDataProvider;
import androidx.compose.ui.Modifier;

public final class SettingsApplyAction implements Function2 {
    public final String firstText;
    public final String secondText;
    public final int number;
    public final Modifier modifier;
    public final String thirdText;
    public final boolean flag;
    public final OnScreenAdViewModel viewModel;
    public final LocaleDataProvider localeDataProvider;
    /**
     * Changed flags of the first call; on each run their lowest bit is set before
     * updateChangedFlags, so 0 becomes 1 and 4 becomes 5.
     */
    public final int changed;
    /**
     * Passed through unchanged as the last NextAdView argument, unlike changed, which is ORed and
     * updated first.
     */
    public final int defaults;

    public SettingsApplyAction(String firstText, String secondText, int number, Modifier modifier, String thirdText, boolean flag, OnScreenAdViewModel viewModel, LocaleDataProvider localeDataProvider, int changed, int defaults) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.number = number;
        this.modifier = modifier;
        this.thirdText = thirdText;
        this.flag = flag;
        this.viewModel = viewModel;
        this.localeDataProvider = localeDataProvider;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        NextAdViewKt.NextAdView(this.firstText, this.secondText, this.number, this.modifier, this.thirdText, this.flag, this.viewModel, this.localeDataProvider, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
