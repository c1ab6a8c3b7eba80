/*
 * Tears down the ProductBottomSheet once its bottom sheet behaviour reports the hidden state: the
 * sheet is detached from its parent, then the owner either reports a successful purchase or
 * resumes. Slide events are ignored.
 */
package app.ui.click

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetCallback(
    private val behavior: BottomSheetBehavior<FrameLayout>,
    private val owner: ProductBottomSheet,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // No implementation needed for slide events
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            owner.parent?.let { parentView ->
                (parentView as? ViewGroup)?.removeView(owner)
            }
            // Any result state other than WithSuccess, including Default, leads to resume instead.
            if (owner.resultState == SheetState.WithSuccess) {
                owner.onBuyNowSuccess()
            } else {
                owner.resume()
            }
        }
    }
}
