/*
 * Composable body that renders a text label from a string and a TextStyle through
 * ModuleListKt.textLabel.
 */
package app.teaser;

import app.cms.modules.TextStyle;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class TitleLabelLambda implements Function2 {
    public final /* synthetic */ String text;
    public final /* synthetic */ TextStyle textStyling;

    public TitleLabelLambda(String text, TextStyle textStyling, int flags) {
        this.text = text;
        this.textStyling = textStyling;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are the constant 1 rather than a captured value, and they are computed only
        // after changedArg has passed its non-null Integer check.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ModuleListKt.textLabel(this.text, this.textStyling, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
