/*
 * Stores every argument of AlreZaScreen and replays that call whenever Compose invokes it with a
 * composer, so the screen can be redrawn with the inputs captured at construction. invoke derives
 * the changed flags from the stored bits and ignores the incoming changed value apart from its
 * type.
 */
package app.alreza;

import app.slider.ScopeState;
import app.slider.SliderConfig;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import l40.LocaleDataProvider;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormSectionComposable implements Function2 {
    public final boolean isEnabled;
    public final Function0 onBack;
    public final ScopeState scope;
    public final String title;
    public final LocaleDataProvider localeData;
    public final CoroutineScope coroutineScope;
    public final Function0 onDone;
    public final Function1 onFieldChanged;
    public final SliderConfig config;
    public final boolean showHint;
    public final Function1 onSubmit;
    /**
     * These are the changed flags supplied by the caller. The low bit is added before
     * updateChangedFlags, so for example 4 becomes 5.
     */
    public final int bits;

    public FormSectionComposable(boolean isEnabled, Function0 onBack, ScopeState scope, String title, LocaleDataProvider localeData,
            CoroutineScope coroutineScope, Function0 onDone, Function1 onFieldChanged, SliderConfig config, boolean showHint,
            Function1 onSubmit, int bits) {
        this.isEnabled = isEnabled;
        this.onBack = onBack;
        this.scope = scope;
        this.title = title;
        this.localeData = localeData;
        this.coroutineScope = coroutineScope;
        this.onDone = onDone;
        this.onFieldChanged = onFieldChanged;
        this.config = config;
        this.showHint = showHint;
        this.onSubmit = onSubmit;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Integer cast on changedArg throws ClassCastException if the value has another type.
        // Otherwise the value is discarded.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit is always set on top of the stored bits before the value goes through
        // RecomposeScopeImplKt.updateChangedFlags.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
        // Arguments go through in constructor order, with the composer and the derived flags last.
        // Nothing is cached here, so each invoke re-runs AlreZaScreen with the same stored values.
        AlreZaAppKt.AlreZaScreen(isEnabled, onBack, scope, title, localeData, coroutineScope, onDone, onFieldChanged,
                config, showHint, onSubmit, composer, changedBits);
        return Unit.INSTANCE;
    }
}
