package selectors

/** Where a PDP selector is shown; the standard page caps its chips at the configured limits. */
enum class ComponentType { STANDARD }
