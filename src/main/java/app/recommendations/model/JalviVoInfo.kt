package app.recommendations.model

/**
 * The details a recommendations event carries: the action ("Load", "Click") and three flags that
 * the caller sets (external link, grid layout, social PDP or extended credit).
 */
data class JalviVoInfo(
    val action: String,
    val flagA: Boolean,
    val flagB: Boolean,
    val flagC: Boolean,
)
