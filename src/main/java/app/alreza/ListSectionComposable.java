/*
 * Holds the arguments of AlreZaAppContent and replays that call when Compose invokes it. The flags
 * passed on are a fixed value. The output therefore depends only on the captured scope, locale
 * data, items, three click callbacks and the prebuilt content lambda.
 */
package app.alreza;

import app.slider.ScopeState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import java.util.List;
import androidx.compose.runtime.Composer;
import l40.LocaleDataProvider;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListSectionComposable implements Function2 {
    public final ScopeState scope;
    public final LocaleDataProvider localeData;
    /**
     * The list reference is stored as given, so later changes to that same list show on the next
     * invoke.
     */
    public final List items;
    public final Function0 onSettings;
    public final Function0 onProfile;
    public final Function0 onCart;
    public final ComposableLambdaImpl content;

    public ListSectionComposable(ScopeState scope, LocaleDataProvider localeData, List items, Function0 onSettings,
            Function0 onProfile, Function0 onCart, ComposableLambdaImpl content, int bits) {
        this.scope = scope;
        this.localeData = localeData;
        this.items = items;
        this.onSettings = onSettings;
        this.onProfile = onProfile;
        this.onCart = onCart;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed bits come from RecomposeScopeImplKt.updateChangedFlags(1572865), not from changedArg.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(1572865);
        // Arguments keep constructor order, with the composer and flags appended. content is
        // passed as the existing ComposableLambdaImpl, not rebuilt per call.
        AlreZaAppKt.AlreZaAppContent(scope, localeData, items, onSettings, onProfile, onCart, content, composer, changedBits);
        return Unit.INSTANCE;
    }
}
