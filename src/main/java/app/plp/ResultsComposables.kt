/*
 * Holds composable lambda instances for the results screen previews, created when the object is
 * first accessed, plus a sample product for them to show.
 */
package app.plp

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.plp2.ProductSummary

/** Shared composable lambda instances of the results screen. */
object ResultsComposables {
    /**
     * The Int passed to each instance is its fixed key, and false marks it as not tracked.
     */
    val primaryPreview: ComposableLambda =
        composableLambdaInstance(1258030405, false, PrimaryPreviewContent())

    val secondaryPreview: ComposableLambda =
        composableLambdaInstance(-191316937, false, SecondaryPreviewContent(0))

    init {
        composableLambdaInstance(-162786778, false, ExtraPreviewContent())
    }

    /** Sample product used by the previews. */
    class PreviewItem : ProductSummary {
        /**
         * Prices are ready-formatted strings, and the long title tests how text wraps.
         */
        override val itemNumber: String = "12345"
        override val title: String = "Charcoal Grey Wool Blend Mock Gillet Herringbone Padded Coat"
        override val wasPrice: String = "£100"
        override val salePrice: String = "£78"
        override val price: String = "£99"
        override val category: String = ""
        override val itemImage: String = ""
        override val itemSwatch: String = ""
        override val overallStarRating: Double? = 0.0
        override val fits: List<String> = listOf("Petite")
        override val isFavourite: Boolean = false
    }
}
