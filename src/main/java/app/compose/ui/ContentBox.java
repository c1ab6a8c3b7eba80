/*
 * Composable lambda that takes a ContentState, builds a modifier chain from fixed dimensions and
 * the state's style, and hands it to BoxAlignment.box, or skips when allowed.
 */
package app.compose.ui;

import kotlin.Unit;

import drawing.StyleModifiers;

import theme.DefaultPadding;

import layout.BoxAlignment;
import layout.ModifierFactory;
import layout.PaddingModifiers;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;

public final class ContentBox implements Function3 {

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {

        final ContentState state = (ContentState) p1;
        final Composer composer = (Composer) p2;
        int changed = (Integer) p3;

        // When the caller left the state's two-bit slot (mask 6) empty, the composer decides it: 4
        // if the state changed, 2 if not.
        if ((changed & 0x6) == 0) {
            changed |= composer.changed(state) ? 4 : 2;
        }

        // Worked example: entry flags 16 with an unchanged state give 18, which matches and lets
        // the composer skip; a changed state gives 20, masked 16, so the body runs.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {

            final var modifier = Modifier.Companion;
            final Modifier mod = PaddingModifiers.padding(modifier, 0.0f, ContentDimens.verticalPadding, 1);
            final var fill = SizeKt.fillMaxWidth(mod, 1.0f);
            final var padding = ModifierFactory.height(fill, ContentDimens.rowHeight);
            final var content = StyleModifiers.styled(padding, state.style, DefaultPadding.VALUE);

            BoxAlignment.box(content, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
