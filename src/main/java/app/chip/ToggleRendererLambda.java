package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.layout2.h0_2;

// Builds the switch row composable using the supplied callbacks.
public final class ToggleRendererLambda implements Function2 {

    public final boolean enabled;
    public final Function0 onChange;
    public final boolean visible;
    /**
     * This is app.layout2.h0_2, not the kotlinx.coroutines.CoroutineScope that LaunchedAsyncToggleLambda holds as its
     * scope.
     */
    public final h0_2 modifier;
    /**
     * This is androidx.compose.runtime.internal.ComposableLambdaImpl, unlike the androidx.compose.ui.Modifier that most renderers in this package import.
     */
    public final ComposableLambdaImpl shape;
    public final int flags;

    public ToggleRendererLambda(
            boolean enabled,
            Function0 onChange,
            boolean visible,
            h0_2 modifier,
            ComposableLambdaImpl shape,
            int flags) {
        this.enabled = enabled;
        this.onChange = onChange;
        this.visible = visible;
        this.modifier = modifier;
        this.shape = shape;
        this.flags = flags;
    }

    /**
     * The Integer argument's value is ignored; a null or non-Integer argument still throws.
     */
    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) intParam).getClass();
        // flags arrives with bit 0 set; flags 2 becomes 3.
        SwitchRowKt.SwitchRow(
                enabled,
                onChange,
                visible,
                modifier,
                shape,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
