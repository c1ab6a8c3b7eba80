package melvavex.models

/** The favourites code's name for [ShoppingListItemDTO]. */
typealias ShoppingListItemDto = ShoppingListItemDTO

/** The favourites code's name for [FavouritesDTO]. */
typealias FavouritesDto = FavouritesDTO
