package app.jalvivo.model

/** The details of a recommended item, kept to fill in untitled items of later lists. */
data class CachedRecommendationItem(
    val itemNumber: String,
    val title: String,
    val description: String,
    val formattedPrice: String,
    val formattedSalePrice: String?,
    val formattedOriginalPrice: String?,
    val productName: String?,
)
