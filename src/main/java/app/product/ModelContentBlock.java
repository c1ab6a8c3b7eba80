/*
 * Composable lambda that shows one line of styled text for a ReviewFilter. It resolves the
 * filter's string resource and reads spacing and palette values from composition locals.
 */
package app.product;

import app.text.TextKt;
import app.theme.ThemeColors;
import app.theme.ThemeShapes;
import app.theme.ThemeUtils;
import kotlin.Unit;
import foundation.ModifierFactory;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import reviews.ReviewFilter;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// Composable block rendering the filter's display text
public final class ModelContentBlock implements Function2 {
    public final ReviewFilter viewModel;

    public ModelContentBlock(ReviewFilter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        int changedInt = ((Integer) changed).intValue();
        // Low two bits equal to 2, as in changed 2 or 6, give false and leave the skip decision to
        // shouldExecute; changed 3 gives true, and bit 0 is passed as the second argument.
        boolean shouldExecute = (changedInt & 3) != 2;
        if (composerObj.shouldExecute(shouldExecute, changedInt & 1)) {
            Modifier modifier = Modifier.Companion;
            Modifier weighted = ModifierFactory.weight(modifier, 1.0f);
            // displayText() supplies the resource id that stringResource resolves in the current
            // composition.
            String resolvedText = StringResources_androidKt.stringResource(viewModel.displayText(), composerObj, 0);
            // Both themed values come from composition locals, so they are read here inside the
            // composer and follow whatever providers wrap this block.
            ThemeShapes shapes = (ThemeShapes) composerObj.consume(ThemeUtils.LocalSpacing);
            long textStyle = shapes.textStyle();
            ThemeColors palette = (ThemeColors) composerObj.consume(ThemeUtils.LocalPalette);
            long color = palette.textColor();
            TextKt.StyledText(resolvedText, textStyle, weighted, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerObj, 384, 0, 262128);
        } else {
            // When the body does not execute, the whole group is skipped and the previous output
            // is kept.
            composerObj.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
