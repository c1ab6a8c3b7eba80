package app.chip;

import app.theme.ParagraphTheme;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls ChipButtonKt.ChipButton with the captured values. The TextContent parameter content is
 * kept in the field style.
 */
public final class ThemedContentWrapper implements Function2 {
    public final Modifier modifier;
    public final ButtonState config;
    public final ChipContent.TextContent style;
    public final float size;
    public final Function1 callback;
    public final ParagraphTheme icon;

    public ThemedContentWrapper(Modifier modifier, ButtonState config, ChipContent.TextContent content,
                                float f, Function1 function1, ParagraphTheme paragraphTheme, int flags) {
        this.modifier = modifier;
        this.config = config;
        this.style = content;
        this.size = f;
        this.callback = function1;
        this.icon = paragraphTheme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This value is always derived from the constant 1. No captured field feeds it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ChipButtonKt.ChipButton(this.modifier, this.config, this.style, this.size,
                this.callback, this.icon, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
