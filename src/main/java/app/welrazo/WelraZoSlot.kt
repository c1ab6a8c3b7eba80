package app.welrazo

/**
 * Where the user stands in a VIP sale event: no event, the preview before a booked slot, or inside
 * a shopping slot.
 */
enum class WelraZoSlot {
    NO_ACTIVE_SLOT,
    ACTIVE_PREVIEW_SLOT,
    ACTIVE_SHOPPING_SLOT
}
