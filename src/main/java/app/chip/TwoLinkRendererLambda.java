/*
 * Replays CtaButtonKt.CtaSection with a modifier, two TextInfo values, a url string and a click
 * callback. flags is the changed word and gets bit 0 set before updateChangedFlags, so 4 reaches
 * it as 5; the changed value that invoke receives is cast and dropped.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

// Renders the two link-pair section composable.
public final class TwoLinkRendererLambda implements Function2 {

    public final Modifier modifier;
    /**
     * first and second share the TextInfo type, so swapping them in the call would compile and
     * pass the two entries in reverse.
     */
    public final TextInfo first;
    public final TextInfo second;
    public final String url;
    public final Function0 onClick;
    public final int flags;

    public TwoLinkRendererLambda(
            Modifier modifier,
            TextInfo first,
            TextInfo second,
            String url,
            Function0 onClick,
            int flags) {
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.url = url;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) intParam).getClass();
        CtaButtonKt.CtaSection(
                modifier,
                first,
                second,
                url,
                onClick,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
