package agents.bag

import app.snackbar.SnackbarType
import uk.co.welnevio.android.R

// Shows an error message that lets the user retry adding the item to the bag.
fun ShoppingBagAgent.onFailure(index: Int, productId: String, isCustom: Boolean): (Throwable) -> Unit =
	{ it: Throwable ->
		val message = stringProvider.getString(R.string.error_adding_to_bag)
		val actionText = stringProvider.getString(R.string.try_again_text)
		
		showMessage(
			messageText = message,
			snackbarType = SnackbarType.ERROR,
			actionText = actionText,
			onAction = { addToBag(index, productId, isCustom) })
	}
