/*
 * Renders a tagged "Price History" link-styled text; clicking it calls onToggle with the opposite
 * of the captured expanded value.
 */
package app.plp;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import app.text.TextDecorationKt;
import app.ui.buttons.ClickableTextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PriceHistoryCard implements Function2<Composer, Integer, Unit> {
    public final Function1 onToggle;
    public final boolean expanded;
    public PriceHistoryCard(boolean expanded, Function1 onToggle) {
        this.onToggle = onToggle;
        this.expanded = expanded;
    }
    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        int flags = changed;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // The test tag lets UI tests find this text; the Alt and Plain variants pass a bare
            // Modifier instead.
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "plp-item-price-history");
            Function1 onToggle = this.onToggle;
            boolean toggleChanged = composer.changed(onToggle);
            boolean expanded = this.expanded;
            // The non-short-circuit | runs both changed calls on every composition, so each one
            // records its value; with || a changed onToggle would skip the expanded check.
            boolean invalid = toggleChanged | composer.changed(expanded);
            Object action = composer.rememberedValue();
            if (invalid || action == Composer.Companion.getEmpty()) {
                // For example, expanded true yields a runnable that passes false to onToggle.
                action = new ToggleNegatedRunnable(expanded, onToggle);
                composer.updateRememberedValue(action);
            }
            ClickableTextKt.ClickableText(modifier, "Price History", false, TextDecorationKt.linkStyle, null, 0, (Function0) action, composer, 3126, 52);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
