/*
 * Item-content lambda that draws one category pill for a given list index. It builds a chip button
 * tagged CATEGORY_PILL_<index> that shows the link's text. The corner shape comes from
 * NavigationRepository.cornerRadius, and a click action is remembered through the composer so it
 * is rebuilt only when its inputs change.
 */
package app.ui.categories;

import kotlin.Unit;

import shape.DefaultPadding;
import shape.LayoutSpec;

import app.theme.NavigationRepository;

import java.util.List;

import androidx.compose.runtime.Composer;

import product.models.CategoryLink;

import app.chip.ButtonState;
import app.chip.ChipButtonKt2;
import app.chip.ChipContent;

import corners.CornerShapes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import v5.g_2;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.platform.TestTagKt;

public final class PillListContent implements Function3 {
    public final List items;
    public final Function3 onItemClick;

    public PillListContent(List items, Function3 onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object indexArg, Object composerArg, Object flagsArg) {
        Integer num = (Integer) indexArg;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // When bits 6 of flags are clear, the index's change state is asked of the composer. A
        // changed index sets 4 and an unchanged one sets 2.
        if ((flags & 6) == 0) {
            flags |= composer.changedInt(num.intValue()) ? 4 : 2;
        }
        // The body runs unless flags masked with 19 equal 18. For example, an unchanged index
        // gives 2, and with bit 16 also set 2|16 gives 18, so the group is skipped. Bit 1 is
        // passed as well.
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            // The index must be within items, or get throws IndexOutOfBoundsException.
            CategoryLink link = (CategoryLink) this.items.get(num.intValue());
            // The tag includes the index, so pill 3 is tagged CATEGORY_PILL_3.
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "CATEGORY_PILL_" + num);
            String text = link.text;
            if (text == null) {
                text = "";
            }
            ChipContent.TextContent content = new ChipContent.TextContent(text);
            ButtonState.Enabled state = ButtonState.Enabled.instance;
            float globalPadding = NavigationRepository.cornerRadius;
            float basePadding = 44;
            LayoutSpec layoutSpec;
            // If g_2.c(globalPadding, 0) holds, DefaultPadding.value is used. Otherwise the shape
            // is chosen from the ratio of cornerRadius to 44.
            if (g_2.c(globalPadding, 0)) {
                layoutSpec = DefaultPadding.value;
            } else {
                // A radius of 22 gives 0.5 and a 50 percent shape. A radius of 44 gives 1.0 and
                // the full shape. Any other radius, such as 10, gives a shape of that size.
                float ratio = globalPadding / basePadding;
                if (ratio == 0.5f) {
                    layoutSpec = CornerShapes.percent(50);
                } else if (ratio == 1.0f) {
                    layoutSpec = CornerShapes.full;
                } else {
                    layoutSpec = CornerShapes.size(globalPadding);
                }
            }
            float space = 32;
            Function3 callback = this.onItemClick;
            // The action is rebuilt when the callback instance or the link changes, or when the
            // index was flagged as changed (flags & 14 equal to 4).
            boolean changed = composer.changedInstance(callback) | composer.changed(link) | ((flags & 14) == 4);
            Object cached = composer.rememberedValue();
            // The empty sentinel means nothing was remembered yet, so the first composition always
            // creates the action.
            if (changed || cached == Composer.Companion.getEmpty()) {
                cached = new PillClickAction(callback, link, num);
                composer.updateRememberedValue(cached);
            }
            ChipButtonKt2.ChipButton(modifier, layoutSpec, content, state, space, 0.0f, null, null, null, (Function0) cached, composer, 24576, 480);
        } else {
            // Skipping keeps the previously emitted chip and its remembered action unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
