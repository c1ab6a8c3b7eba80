/*
 * Renders one slot of a WelviZa: it finds the slot entry holding the stored index and calls that
 * entry's renderer with the index relative to the entry's start.
 */
package layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lazylayout.Entry;
import lazylayout.ItemLayerRequest;
import androidx.compose.runtime.Composer;

public final class SlotDispatcher implements Function2 {

    public final WelviZa owner;
    public final int index;

    public SlotDispatcher(WelviZa welviZa, int i) {
        this.owner = welviZa;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int capabilities = ((Integer) obj2).intValue();
        // Compose skip check: capabilities 2 passes false and 0, which lets the composer skip, and
        // then skipToGroupEnd runs instead of rendering.
        if (composer.shouldExecute((capabilities & 3) != 2, capabilities & 1)) {
            WelviZa welviZa = this.owner;
            ItemLayerRequest<FileChooserHandler> slots = welviZa.cell.slots;
            int i = this.index;
            // If the entry starts at 10 and index is 13, the renderer receives local position 3.
            Entry entry = slots.get(i);
            ((FileChooserHandler) entry.value).renderer.render(welviZa.scope, i - entry.start, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
