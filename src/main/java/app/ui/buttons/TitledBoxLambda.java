/*
 * The restart function for DropdownSelectorKt.dropdownSelector. It stores the modifier, title,
 * title color and style, option list, enabled flag, content slot, spacing, selection callback and
 * both masks. On every invocation it calls dropdownSelector again with those values and a freshly
 * computed changed mask.
 */
package app.ui.buttons;

import app.theme.ParagraphTheme;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// Recomposes DropdownSelectorKt.dropdownSelector with the captured arguments.
public final class TitledBoxLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final long titleColor;
    public final ParagraphTheme titleStyle;
    /**
     * Stored as the same List reference the caller passed.
     */
    public final List options;
    public final boolean enabled;
    public final Function2 content;
    /**
     * A raw float, forwarded as is.
     */
    public final float spacing;
    /**
     * Handed to dropdownSelector and never called here.
     */
    public final Function1 onSelect;
    public final int changedMask;
    public final int defaultMask;

    /**
     * The incoming changed value is discarded. changedMask gets bit 0 forced on before RecomposeScopeImplKt.updateChangedFlags, so
     * 4 becomes 5. defaultMask passes through unchanged.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        int updatedChangedMask = RecomposeScopeImplKt.updateChangedFlags(changedMask | 1);
        // The nine captured values come before the composer, in field order.
        DropdownSelectorKt.dropdownSelector(modifier, title, titleColor, titleStyle, options, enabled, content, spacing, onSelect, composer2, updatedChangedMask, defaultMask);
        return Unit.INSTANCE;
    }

    /**
     * The eleven parameters map onto fields in order.
     */
    public TitledBoxLambda(Modifier modifier, String title, long titleColor, ParagraphTheme titleStyle, List options, boolean enabled, Function2 content, float spacing, Function1 onSelect, int changedMask, int defaultMask) {
        this.modifier = modifier;
        this.title = title;
        this.titleColor = titleColor;
        this.titleStyle = titleStyle;
        this.options = options;
        this.enabled = enabled;
        this.content = content;
        this.spacing = spacing;
        this.onSelect = onSelect;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }
}
