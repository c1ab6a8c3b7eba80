/*
 * Runnable that moves a holder's bottom sheet to the collapsed state; it does nothing if the
 * holder has no behavior.
 */
package app.feed.ui

import app.ui.click.BottomSheetHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CollapseSheetRunnable(
    private val bottomSheet: BottomSheetHolder
) : Runnable {
    override fun run() {
        bottomSheet.behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
