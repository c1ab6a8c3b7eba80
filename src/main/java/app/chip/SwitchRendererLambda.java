package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

// Builds the sheet trigger composable from the captured parameters.
public final class SwitchRendererLambda implements Function2 {

    public final Modifier label;
    public final boolean enabled;
    public final long duration;
    /**
     * Fully qualified because the imported androidx.compose.ui.Modifier already names the label type.
     */
    public final androidx.compose.runtime.internal.ComposableLambdaImpl shape;
    public final Function0 onClick;
    public final int flags;
    public final int extra;

    public SwitchRendererLambda(
            Modifier label,
            boolean enabled,
            long duration,
            androidx.compose.runtime.internal.ComposableLambdaImpl shape,
            Function0 onClick,
            int flags,
            int extra) {
        this.label = label;
        this.enabled = enabled;
        this.duration = duration;
        this.shape = shape;
        this.onClick = onClick;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * The Integer argument's value is ignored; a null or non-Integer argument still throws.
     */
    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) intParam).getClass();
        // flags gets bit 0 set, so 0 arrives as 1; extra is passed last unchanged.
        SheetTrigger.drawSheetTrigger(
                label,
                enabled,
                duration,
                (kotlin.jvm.functions.Function2) shape,
                onClick,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1),
                extra);
        return Unit.INSTANCE;
    }
}
