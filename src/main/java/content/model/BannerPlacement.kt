/*
 * Maps each banner position to the fixed string name that getPlacement returns.
 */
package content.model

enum class BannerPlacement(private val placement: String) {
    TOP("topBanner"),
    HERO("hero"),
    PLACEMENT_1("placement1"),
    PLACEMENT_2("placement2"),
    PLACEMENT_3("placement3"),
    BELOW("below"),
    ;

    fun getPlacement(): String = placement
}
