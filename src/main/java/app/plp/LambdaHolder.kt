/*
 * Holds a shared composable lambda that wraps FavouriteIconContent and is created once, when the
 * object initialises, together with SampleProduct, a ProductSummary that returns fixed values.
 */
package app.plp

import androidx.compose.runtime.internal.composableLambdaInstance
import app.plp2.ProductSummary

internal object LambdaHolder {
    val headerLambda = composableLambdaInstance(-1144219095, false, FavouriteIconContent())

    init {
        composableLambdaInstance(-789440781, false, BrandTransitionContent())
    }

    /**
     * Every getter returns a constant, so each instance reports the same item, with a was price
     * and a lower sale price.
     */
    class SampleProduct: ProductSummary {
        override fun getTitle(): String = "Charcoal Grey Wool Blend Mock Gillet Herringbone Padded Coat"


        override fun getPrice(): String = "£99"


        override fun isFavourite(): Boolean = false

        override fun getItemNumber(): String = "12345"

        override fun getItemImage(): String = ""
            
        override fun getCategory(): String = ""
            
        override fun getWasPrice(): String? = "£99"
            
        override fun getSalePrice(): String = "£9"
            
        override fun getOverallStarRating(): Double = 0.0
            
        override fun getFits(): List<String> = listOf("Petite")
            
        override fun getItemSwatch(): String = ""
    }
}
