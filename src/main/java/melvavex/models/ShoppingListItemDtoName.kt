package melvavex.models

/** The favourites code's name for [ShoppingListItemDTO]. */
typealias ShoppingListItemDto = ShoppingListItemDTO
