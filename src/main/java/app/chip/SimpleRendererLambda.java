package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

// Re-invokes the progress indicator composable with the captured modifier.
public final class SimpleRendererLambda implements Function2 {

    public final Modifier modifier;

    public SimpleRendererLambda(Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    /**
     * The Integer argument's value is ignored, but a null or non-Integer argument still throws.
     */
    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) intParam).getClass();
        // RecomposeScopeImplKt.updateChangedFlags always receives 1, whatever was passed to the constructor.
        ProgressIndicatorKt.showProgressIndicator(
                modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
