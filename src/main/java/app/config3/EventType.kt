package app.config3

/**
 * The kind of a scheduled sale event.
 */
enum class EventType {
    SALE,
    VIP
}
