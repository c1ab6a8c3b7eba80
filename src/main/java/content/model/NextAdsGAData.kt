/*
 * Holds four string fields that each default to empty, so a caller can leave any of them out.
 */
package content.model

data class NextAdsGAData(
    val id: String = "",
    val masId: String = "",
    val adPageId: String = "",
    val title: String = "",
)
