package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// Recomposes FavouriteIconButton.favouriteIconButton with the captured arguments.
public final class WeightedSpacerLambda implements Function2 {
    public final Modifier modifier;
    public final float size;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedMask;

    /**
     * The changed argument is unboxed and ignored. changedMask gets bit 0 forced on before RecomposeScopeImplKt.updateChangedFlags,
     * so 2 becomes 3. Unlike most of these lambdas, no defaultMask is passed.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        int updatedChangedMask = RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 1);
        FavouriteIconButton.favouriteIconButton(this.modifier, this.size, this.enabled, this.onClick, composer2, updatedChangedMask);
        return Unit.INSTANCE;
    }

    public WeightedSpacerLambda(Modifier modifier, float size, boolean enabled, Function0 onClick, int changedMask) {
        this.modifier = modifier;
        this.size = size;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedMask = changedMask;
    }
}
