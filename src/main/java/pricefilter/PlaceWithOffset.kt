package pricefilter

import androidx.compose.ui.layout.Placeable

// Places [placeable] shifted left by [offset] pixels.
class PlaceWithOffset(
    private val placeable: Placeable,
    private val offset: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // place, unlike placeRelative, is not mirrored in right-to-left layouts, so the shift
        // stays leftward.
        with(scope) { placeable.place(-offset, 0, 0.0f) }
    }
}
