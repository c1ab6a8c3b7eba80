/*
 * Defines a closed set of two bag actions, each a singleton with a readable name.
 */
package totalplatform.features.shoppingbag.ui

sealed class ShoppingBagAction {

    data object AddToBag : ShoppingBagAction()

    data object Remove : ShoppingBagAction()
}
