/*
 * Composable lambda over an ItemsScope that refills a remembered ItemsCollector by running the
 * content function on it, then renders the collector with the captured label.
 */
package app.compose.ui;

import kotlin.Unit;

import layout.ItemsScope;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ItemsContent implements Function3 {

    public final Function1 content;
    public final ContentState label;

    public ItemsContent(Function1 content, ContentState label) {
        this.content = content;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {

        final ItemsScope $this$ItemsIndexedN = (ItemsScope) p1;
        final Composer composer = (Composer) p2;
        int changed = (Integer) p3;

        // The scope argument never gets a changed check, so skipping depends only on the caller's
        // flags: 16 allows a skip, and 17 or 0 forces the body to run.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {

            // Reuse the remembered collector across recompositions
            Object updated = composer.rememberedValue();
            // Composer.Companion.getEmpty() marks a slot that holds no value yet, so a collector
            // is created and stored only on the first run at this position.
            if (updated == Composer.Companion.getEmpty()) {
                updated = new ItemsCollector();
                composer.updateRememberedValue(updated);
            }
            var items = (ItemsCollector) updated;

            // Clearing before content.invoke leaves only the entries added during this run, so
            // entries from earlier recompositions do not build up.
            items.entries.clear();

            content.invoke(items);

            items.render(label, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
