/*
 * Passes the message and its type straight to the snackbar agent.
 */
package totalplatform.features.shoppingbag.viewmodel

import app.snackbar.SnackbarType

internal suspend fun ShoppingBagViewModel.showSnackbarMessage(message: String, type: SnackbarType) {
    snackbarAgent.showSnackbar(message, type)
}
