/*
 * Composable lambda that reads a label string from labelProvider, rejects a blank one, and then
 * calls ContentSingletons.labelLambda with that label, the ContentState argument, and the captured
 * content and callback.
 */
package app.compose.ui;

import checks.Preconditions;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import text.StringSearch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

public final class LabelContent implements Function3 {

    public final Function2 labelProvider;
    public final ItemsCollector state;
    public final Function3 content;
    public final Function0 callback;

    public LabelContent(Function2 labelProvider, ItemsCollector state, Function3 content, Function0 callback) {
        this.labelProvider = labelProvider;
        this.state = state;
        this.content = content;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {

        final ContentState state = (ContentState) p1;
        final Composer composer = (Composer) p2;
        int changed = (Integer) p3;

        // The caller may already have set the state's slot; if not, 4 marks it changed and 2
        // unchanged.
        if ((changed & 0x6) == 0) {
            changed |= composer.changed(state) ? 4 : 2;
        }

        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {

            // The provider runs inside composition with flags 0, and its result is cast to String.
            final String label = (String) labelProvider.invoke(composer, 0);
            if (StringSearch.isBlank(label)) {
                Preconditions.fail("Label must not be blank");
            }

            // this.state is the captured ItemsCollector, not the local ContentState; the call
            // throws NullPointerException if the collector is null.
            this.state.getClass();

            final Boolean singleLine = true;
            final var modifier = Modifier.Companion;

            // Shifting by 9 and masking with 0x1C00 moves the state's bits 1 to 3 into bits 10 to
            // 12, the slot for the fourth argument; for example 4 becomes 0x800.
            ContentSingletons.labelLambda.invoke(modifier, label, singleLine, state, content, callback, composer, changed << 9 & 0x1C00);

        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
