/*
 * Row-item lambda that draws a header through xe_2.a, passing the title, the Long click handler
 * and the row's b() value. It follows the Composer change-tracking protocol: it first records in
 * the changed bits whether row differs from the last composition, then either emits the header or
 * skips the whole group.
 */
package ui.logs

import app.slider.xe_2
import layout.e_2
import androidx.compose.runtime.Composer

class StickyHeaderText(private val title: String, private val onClick: (Long) -> Unit) :
    Function4<e_2, Int, Composer, Int, Unit> {
    override fun invoke(row: e_2, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When changed has no bits set in 0x06 for row, composer.changed(row) decides: it records
        // 0x04 if row differs from the stored value and 0x02 if it does not.
        if (dirty and 0x06 == 0) {
            dirty = dirty or (if (composer.changed(row)) 0x04 else 0x02)
        }
        // Emits the header only when the composer does not skip this group
        if (composer.shouldExecute(dirty and 0x83 != 0x82, dirty and 0x01)) {
            // Apart from title, onClick, row.b() and composer, every argument is a literal false,
            // null or zero, and the last one is 8388600.
            xe_2.a(
                title,
                onClick,
                row.b(),
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                0,
                8388600,
            )
        } else {
            // Skipping leaves the header emitted by the previous composition in place rather than
            // rebuilding it.
            composer.skipToGroupEnd()
        }
    }
}
