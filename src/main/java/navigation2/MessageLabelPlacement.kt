package navigation2

/** Where a navigation entry is shown: the primary navigation or the sale event (WelraZo) slot. */
enum class MessageLabelPlacement {
    PrimaryNav,
    WelraZo,
}
