/*
 * Restart lambda that, when invoked with a composer, calls CountrySelectorScreen again with the
 * seven values captured at construction, so that screen can recompose without its caller. The
 * constructor's changed argument is not stored, and p1 is ignored.
 */
package app.alreza;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import locale.LocaleDataProvider;
import androidx.compose.runtime.Composer;
import slider.SliderState;

public final class ComposeSectionLambda implements Function2 {
    public final boolean $isEnabled;
    public final Function0 $onClick;
    public final String $campaignSource;
    public final LocaleDataProvider $signUpSuccess;
    public final CoroutineScope $onNavigateToOnboarding;
    public final Function1 $onNavigateBack;
    public final SliderState $viewModel;

    public ComposeSectionLambda(boolean isEnabled, Function0 onClick, String campaignSource, LocaleDataProvider localeDataProvider, CoroutineScope coroutineScope, Function1 onNavigateBack, SliderState sliderState, int changed) {
        this.$isEnabled = isEnabled;
        this.$onClick = onClick;
        this.$campaignSource = campaignSource;
        this.$signUpSuccess = localeDataProvider;
        this.$onNavigateToOnboarding = coroutineScope;
        this.$onNavigateBack = onNavigateBack;
        this.$viewModel = sliderState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The flags are always rebuilt from 1 rather than from the caller's value. This sets the
        // force bit that the callee's shouldExecute check reads, so the callee runs its body
        // instead of skipping.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        AlreZaAppKt.CountrySelectorScreen(this.$isEnabled, this.$onClick, this.$campaignSource, this.$signUpSuccess, this.$onNavigateToOnboarding, this.$onNavigateBack, this.$viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
