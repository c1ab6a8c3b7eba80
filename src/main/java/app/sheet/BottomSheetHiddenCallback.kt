package app.sheet

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * BottomSheetCallback that detaches [CartView] and dispatches the user to the go-to-checkout
 * or dismiss callback once the bottom sheet finishes hiding.
 */
class BottomSheetHiddenCallback(
    private val bottomSheet: BottomSheetBehavior<FrameLayout>,
    private val sheetView: CartView
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Reads the behavior's own state, not newState; every state except hidden, including
        // dragging and settling, does nothing.
        if (this@BottomSheetHiddenCallback.bottomSheet.state == BottomSheetBehavior.STATE_HIDDEN) {
            (sheetView.parent as? ViewGroup)?.removeView(sheetView)
            if (sheetView.checkoutMode == CheckoutMode.WithGoToCheckout) {
                sheetView.onGoToCheckout()
            } else {
                sheetView.onDismiss()
            }
        }
    }
}
