/*
 * Makes the ProductDetailScreenKt.AppBarContainer call again with a stored modifier and composable
 * lambda each time it is invoked with a composer.
 */
package app.giftcard.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class DividerComposable implements Function2 {
    public final Modifier params;
    public final ComposableLambdaImpl shape;

    public DividerComposable(Modifier params, ComposableLambdaImpl shape, int changed) {
        this.params = params;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The flags are derived from a fixed constant rather than the incoming changed value, so
        // every call passes the same mask.
        int i = RecomposeScopeImplKt.updateChangedFlags(433);
        ProductDetailScreenKt.AppBarContainer(params, shape, composer, i);
        return Unit.INSTANCE;
    }
}
