/*
 * Holds the arguments of AppContentKt.aiPersonalShopperFabHost for one screen and replays that
 * call when Compose invokes it with a composer. The changed flags sent on are a fixed value. Each
 * invoke therefore redraws the floating action button host from the screen, its visible and
 * enabled flags, and the four callbacks stored at construction.
 */
package app.alreza;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import navigation3.Screen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleSectionComposable implements Function2 {
    public final Screen screen;
    public final boolean fabVisible;
    public final Function0 onFabClick;
    public final boolean fabEnabled;
    public final Function0 onAiShopperClick;
    public final Function0 onShopperDismiss;
    public final Function0 onShopperHelp;

    public ToggleSectionComposable(Screen screen, boolean fabVisible, Function0 onFabClick, boolean fabEnabled,
            Function0 onAiShopperClick, Function0 onShopperDismiss, Function0 onShopperHelp, int bits) {
        this.screen = screen;
        this.fabVisible = fabVisible;
        this.onFabClick = onFabClick;
        this.fabEnabled = fabEnabled;
        this.onAiShopperClick = onAiShopperClick;
        this.onShopperDismiss = onShopperDismiss;
        this.onShopperHelp = onShopperHelp;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed bits come from RecomposeScopeImplKt.updateChangedFlags(1), not from changedArg.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments follow the constructor order, with the composer and flags appended; the
        // incoming changedArg only passes through the Integer cast.
        AppContentKt.aiPersonalShopperFabHost(screen, fabVisible, onFabClick, fabEnabled, onAiShopperClick, onShopperDismiss,
                onShopperHelp, composer, changedBits);
        return Unit.INSTANCE;
    }
}
