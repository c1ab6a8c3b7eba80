package app.cms.modules

/**
 * How a multi-teaser module lays out its teasers; ContentMapper matches the CMS "typeOfView" to
 * these names, ignoring case.
 */
enum class StackType { None, Stack, BabyStack, BabyCircularStack, Swipe, SwipeableOverlay }
