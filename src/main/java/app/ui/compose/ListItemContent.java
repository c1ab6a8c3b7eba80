/*
 * Composes one recommendation chip for a list position. The item at that index supplies the chip's
 * title. The chip's width spec is derived from NavigationRepository.height, and its click callback
 * is an ActionWrapper that is remembered in the composer. When the change flags show nothing to
 * redo, the body is skipped.
 */
package app.ui.compose;

import app.chip.ButtonState;
import app.chip.ChipButtonKt2;
import app.chip.ChipContent;

import app.theme.NavigationRepository;

import layout.DefaultPadding;
import layout.LayoutSpec;

import androidx.compose.runtime.Composer;

import navigation2.RecommendationItem;

import sizing.SizeSpecs;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import v5.g_2;

public final class ListItemContent implements Function3 {
    public final List items;
    public final Function1 onItemClick;

    public ListItemContent(List items, Function1 onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public Object invoke(Object index, Object composerArg, Object changedArg) {
        int position = (Integer) index;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        // If the caller gave no change state for the index, the composer is asked, and the result
        // is recorded as 4 for changed or 2 for unchanged.
        if ((flags & 6) == 0) {
            flags |= composer.changed(position) ? 4 : 2;
        }
        int value = flags & 1;
        // The body is skipped only when the flags masked with 19 equal 18. For example, a flags
        // value of 18 gives shouldExecute(false, 0), while a flags value of 2 gives 2, which runs
        // the body.
        if (composer.shouldExecute((flags & 19) != 18, value)) {
            // The position must lie within items, or get throws.
            RecommendationItem item = (RecommendationItem) items.get(position);
            ChipContent.TextContent chipContent = new ChipContent.TextContent(item.title);
            ButtonState.Enabled buttonState = ButtonState.Enabled.INSTANCE;
            float height = NavigationRepository.height;
            float baseSize = 44;
            LayoutSpec widthSpec;
            // The g_2.c check comes before the ratio checks, so it takes precedence over them.
            if (g_2.c(height, 0)) {
                widthSpec = DefaultPadding.INSTANCE;
            } else {
                // The ratio is taken against a base of 44. A height of 22 gives 0.5 and a 50
                // percent fraction, a height of 44 gives fill, and a height of 30 gives a fixed
                // width of 30.
                float ratio = height / (float) baseSize;
                if (ratio == 0.5f) {
                    widthSpec = SizeSpecs.fraction(50);
                } else if (ratio == 1.0f) {
                    widthSpec = SizeSpecs.fill;
                } else {
                    widthSpec = SizeSpecs.fixed(height);
                }
            }
            float chipHeight = 36;
            Function1 action = onItemClick;
            // Both change checks run on every pass before the remembered value is read, so the
            // composer sees its calls in the same order each time.
            boolean actionChanged = (composer.changedInstance(action));

            boolean itemChanged = (composer.changed(item));

            // the click action is remembered and only recreated when the action or the item changes
            Object actionWrapper = composer.rememberedValue();
            if (actionChanged | itemChanged || actionWrapper == Composer.Companion.getEmpty()) {
                actionWrapper = new ActionWrapper(action, item);
                composer.updateRememberedValue(actionWrapper);
            }
            ChipButtonKt2.ChipButton(null, widthSpec, chipContent, buttonState, chipHeight, 0.0F, null, null, null, (Function0) actionWrapper, composer, 24576, 481);
        }
        else {
            // When the body is skipped, the output from the previous composition is reused.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
