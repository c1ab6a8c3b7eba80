package app.cms.modules

/** The direction in which a carousel module moves from one teaser to the next. */
enum class Orientation { Horizontal, Vertical }
