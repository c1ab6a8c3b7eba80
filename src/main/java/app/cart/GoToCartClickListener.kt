/*
 * Click handler that switches the cart sheet to WithGoToCart and hides its bottom sheet, if one is
 * attached.
 */
package app.cart

import android.view.View
import app.rum.webrequest.ClickTrace
import com.google.android.material.bottomsheet.BottomSheetBehavior

class GoToCartClickListener(
    private val sheet: CartSheet,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ClickTrace.enter(v)
        try {
            sheet.state = CartSheetState.WithGoToCart
            sheet.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        } finally {
            ClickTrace.exit()
        }
    }
}
