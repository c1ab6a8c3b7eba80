package totalplatform.features.shoppingbag.viewmodel

/** The bag screen's view model, under the name the screen uses. */
typealias BagViewModel = ShoppingBagCallbacks
