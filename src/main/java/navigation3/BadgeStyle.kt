package navigation3

/** How a tab's icon shows its count (see BadgedItem in app/navigation3/NavigationRailKt.kt). */
enum class BadgeStyle {
    STANDARD,
    NUMBERED_BADGE,
    NOTIFICATION_BADGE,
}

/** A hero nav item's style is its badge style. */
typealias HeroNavItemStyle = BadgeStyle
