package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// Recomposes TextButtons.TextButton with the captured arguments.
public final class TextStyleApplyLambda implements Function2 {
    public final Modifier modifier;
    public final String tag;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    public final int textRes;

    /**
     * The changed argument is unboxed only to check its type, then ignored. The captured flags get
     * bit 0 set before going through RecomposeScopeImplKt.updateChangedFlags. TextButton takes its arguments in a different order
     * from this constructor.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        TextButtons.TextButton(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), textRes, tag, composer2, onClick, modifier, enabled);
        return Unit.INSTANCE;
    }

    public TextStyleApplyLambda(int changedFlags, int textRes, String tag, Function0 onClick, Modifier modifier, boolean enabled) {
        this.modifier = modifier;
        this.tag = tag;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.textRes = textRes;
    }
}
