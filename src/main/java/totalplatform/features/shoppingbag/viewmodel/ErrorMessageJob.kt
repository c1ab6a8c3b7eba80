/*
 * Sends the throwable's message, which may be null, to _errorMessage.
 */
package totalplatform.features.shoppingbag.viewmodel

internal suspend fun emitErrorMessage(model: ShoppingBagViewModel, throwable: Throwable) {
    model._errorMessage.send(throwable.message)
}
