/*
 * Captures every argument of a TextField call: a modifier, a string, boolean flags, slot lambdas,
 * theme, shape and style objects, plus three int flag words. Each invoke replays the call through
 * TextFieldKt.TextField in declaration order, with the composer placed before the int arguments.
 * The changed value given to invoke is cast but not used, so what TextField sees comes from the
 * captured ints alone.
 */
package app.chip;

import app.theme.ParagraphTheme;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.slider.ck_2;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import q2.v1_2;
import q2.w1_2;
import androidx.compose.ui.Modifier;

// Forwards all parameters to the text field composable.
public final class ComplexRendererLambda implements Function2 {

    public final Modifier title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean visible;
    public final Function1 leading;
    public final Function2 trailing;
    public final Function2 content;
    public final Function2 actions;
    public final ParagraphTheme border;
    public final boolean expanded;
    public final boolean selected;
    public final Shape colors;
    public final ck_2 shape;
    public final v1_2 textStyle;
    public final w1_2 indicator;
    /**
     * First changed word; bit 0 is set before forwarding, so 4 reaches updateChangedFlags as 5.
     */
    public final int flags;
    /**
     * Goes through RecomposeScopeImplKt.updateChangedFlags without bit 0 being set.
     */
    public final int width;
    /**
     * Passed to TextField as the last argument without going through updateChangedFlags.
     */
    public final int height;

    public ComplexRendererLambda(
            Modifier title,
            String subtitle,
            boolean enabled,
            boolean visible,
            Function1 leading,
            Function2 trailing,
            Function2 content,
            Function2 actions,
            ParagraphTheme border,
            boolean expanded,
            boolean selected,
            Shape colors,
            ck_2 shape,
            v1_2 textStyle,
            w1_2 indicator,
            int flags,
            int width,
            int height) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.visible = visible;
        this.leading = leading;
        this.trailing = trailing;
        this.content = content;
        this.actions = actions;
        this.border = border;
        this.expanded = expanded;
        this.selected = selected;
        this.colors = colors;
        this.shape = shape;
        this.textStyle = textStyle;
        this.indicator = indicator;
        this.flags = flags;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) intParam).getClass();
        // Several neighbours share a type: enabled, visible, expanded and selected are booleans,
        // and trailing, content and actions are all Function2, so reordering them here would still
        // compile while feeding TextField the wrong values.
        TextFieldKt.TextField(
                title,
                subtitle,
                enabled,
                visible,
                leading,
                trailing,
                content,
                actions,
                border,
                expanded,
                selected,
                colors,
                shape,
                textStyle,
                indicator,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1),
                RecomposeScopeImplKt.updateChangedFlags(width),
                height);
        return Unit.INSTANCE;
    }
}
