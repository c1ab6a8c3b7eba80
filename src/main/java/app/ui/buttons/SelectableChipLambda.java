/*
 * Composes a selectable chip. Once the composer decides to execute, it picks the selected or
 * unselected palette color and wraps the text, style, decoration and line limit into a composable
 * content lambda. It passes these, with the modifier, selection flag and click handler, to
 * SnackbarDefaults.showWithAction. The two color lookups sit in separate replaceable groups, so
 * flipping the selection changes which group is composed without disturbing the surrounding slots.
 */
package app.ui.buttons;

import app.chip.SnackbarDefaults;

import app.teaser.ClickableContentLambda;

import app.theme.ParagraphTheme;
import app.theme.ThemeColors;
import app.theme.ThemeUtils;

import kotlin.Unit;

import f4.ColorValue;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import s3.ComposableLambdaKt;

import u5.TextDecorationKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// Resolves a color based on selection and invokes SnackbarDefaults.showWithAction with a clickable text content
public final class SelectableChipLambda implements Function2 {
    public final boolean selected;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String text;
    public final ParagraphTheme textStyle;
    public final TextDecorationKt textDecoration;
    public final int maxLines;

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changedValue = (Integer) changed;
        if (!composer2.shouldExecute((changedValue & 3) != 2, changedValue & 1)) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Unspecified fills one color argument. Only the second, selection-dependent color varies.
        long unspecified = ColorValue.Unspecified;
        boolean isSelected = this.selected;
        long color;
        if (isSelected) {
            // The two branches use distinct group keys, which keeps their slot contents apart when
            // selected toggles.
            composer2.startReplaceableGroup(782321133);
            // Reads the palette from the nearest LocalPalette provider.
            color = ((ThemeColors) composer2.consume(ThemeUtils.LocalPalette)).selectedColor();
            composer2.endReplaceableGroup();
        } else {
            composer2.startReplaceableGroup(782409638);
            color = ((ThemeColors) composer2.consume(ThemeUtils.LocalPalette)).unselectedColor();
            composer2.endReplaceableGroup();
        }
        // Built on each execution from this instance's text fields, so the content reflects the
        // values captured here.
        ComposableLambdaImpl content = ComposableLambdaKt.composableLambda(-987305698, new ClickableContentLambda(this.text, this.textStyle, this.textDecoration, this.maxLines, 1), composer2);
        // Both isSelected and the color derived from it are passed, so showWithAction sees the
        // flag as well as its effect.
        SnackbarDefaults.showWithAction(this.modifier, null, unspecified, color, null, isSelected, this.onClick, content, composer2, 805306752, 114);
        return Unit.INSTANCE;
    }

    /**
     * Each value is stored as given and is not read until invoke.
     */
    public SelectableChipLambda(boolean selected, Modifier modifier, Function0 onClick, String text, ParagraphTheme textStyle, TextDecorationKt textDecoration, int maxLines) {
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
        this.text = text;
        this.textStyle = textStyle;
        this.textDecoration = textDecoration;
        this.maxLines = maxLines;
    }
}
