/*
 * Composable body that renders CountrySelectorScreen from values captured at construction: the
 * enabled flag, the back and submit callbacks, the title, locale data, coroutine scope and slider
 * config. The call is skipped when Compose reports nothing to do.
 */
package app.alreza;

import app.slider.SliderConfig;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import l40.LocaleDataProvider;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionComposable implements Function2 {
    public final boolean isEnabled;
    public final Function0 onBack;
    public final String title;
    public final LocaleDataProvider localeData;
    public final CoroutineScope coroutineScope;
    public final Function1 onSubmit;
    public final SliderConfig config;

    public SectionComposable(SliderConfig config, String title, LocaleDataProvider localeData, CoroutineScope coroutineScope,
            Function0 onBack, Function1 onSubmit, boolean isEnabled) {
        this.isEnabled = isEnabled;
        this.onBack = onBack;
        this.title = title;
        this.localeData = localeData;
        this.coroutineScope = coroutineScope;
        this.onSubmit = onSubmit;
        this.config = config;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // When the low two bits of the flags equal 2, shouldExecute gets false. For flags 3 it
        // gets true and 1, and the screen is drawn.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Passes 0 as the changed flags instead of forwarding intValue.
            AlreZaAppKt.CountrySelectorScreen(isEnabled, onBack, title, localeData, coroutineScope, onSubmit, config, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
