/*
 * Replays CtaButtonKt.CtaButton with the captured text and click callback; the changed value given
 * to invoke is cast and then dropped.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Renders the CTA button composable.
public final class TextActionRendererLambda implements Function2 {

    public final String text;
    public final Function0 onClick;

    /**
     * Only text and onClick are kept; the final int parameter is part of the signature but is
     * discarded on construction.
     */
    public TextActionRendererLambda(String text, Function0 onClick, int changed) {
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) intParam).getClass();
        // RecomposeScopeImplKt.updateChangedFlags always receives 1; no constructor argument affects it.
        CtaButtonKt.CtaButton(text, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
