/*
 * Sets the click bottom sheet's behavior to collapsed when run, and does nothing if the behavior
 * is null.
 */
package app.peltedor.presenter

import app.ui.click.ClickBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class HideBottomSheetRunnable(
    private val bottomSheet: ClickBottomSheet,
) : Runnable {
    override fun run() {
        bottomSheet.behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
