/*
 * Handles clicks for two kinds of target, chosen by kind. With 0, the target is a CartItemView and
 * the listener asks for a quantity one lower. With any other value, the target is a
 * ClearableInputView and its text is cleared. Each branch runs between ClickTrace.enter and exit.
 */
package cart

import android.view.View
import app.rum.webrequest.ClickTrace
import input.ClearableInputView

class CartClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // kind must match the target's real type, or the cast below throws ClassCastException.
        when (kind) {
            0 -> {
                val cartItemView: CartItemView = target as CartItemView
                ClickTrace.enter(view)
                try {
                    // Nothing happens when there is no cart item. Otherwise the view is set to
                    // Loading first, and the update then gets a copy with quantity reduced by one
                    // (2 becomes 1), the change -1, and a ResetStateAction that returns the view
                    // to Default.
                    cartItemView.cartItem?.also { cartItem ->
                        cartItemView.setState(LoadingState.Loading, false)
                        cartItemView.onUpdateCart?.invoke(cartItem.copy(
                            quantity = cartItem.quantity - 1
                        ), -1, ResetStateAction(cartItemView))
                    }
                } finally {
                    // finally keeps enter and exit paired even when the update throws.
                    ClickTrace.exit()
                }

            }

            else -> {
                val inputView: ClearableInputView = target as ClearableInputView
                ClickTrace.enter(view)
                try {
                    inputView.editText?.let { editText ->
                        editText.text?.clear()
                        inputView.clearQuery()
                    }
                } finally {
                    ClickTrace.exit()
                }

            }
        }
    }
}
