/*
 * Replays SheetTrigger.drawSheetTrigger with the captured modifier, enabled flag, border color,
 * composable content and onShowSheet callback. flags is the changed word, sent through
 * updateChangedFlags with bit 0 set, and extra is passed last as given. The changed value that
 * invoke receives is cast to Integer and otherwise ignored.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

// Builds the sheet trigger composable from the captured parameters.
public final class SwitchRendererLambda implements Function2 {

    public final Modifier modifier;
    public final boolean enabled;
    public final long borderColor;
    /**
     * Fully qualified because the imported androidx.compose.ui.Modifier already names the modifier type.
     */
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final Function0 onShowSheet;
    /**
     * Changed word for drawSheetTrigger: bit 0 is set before forwarding, so 0 becomes 1 and 6
     * becomes 7.
     */
    public final int flags;
    /**
     * Forwarded unchanged as the final argument.
     */
    public final int extra;

    public SwitchRendererLambda(
            Modifier modifier,
            boolean enabled,
            long borderColor,
            androidx.compose.runtime.internal.ComposableLambdaImpl content,
            Function0 onShowSheet,
            int flags,
            int extra) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.borderColor = borderColor;
        this.content = content;
        this.onShowSheet = onShowSheet;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) intParam).getClass();
        SheetTrigger.drawSheetTrigger(
                modifier,
                enabled,
                borderColor,
                (kotlin.jvm.functions.Function2) content,
                onShowSheet,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1),
                extra);
        return Unit.INSTANCE;
    }
}
