package app.recommendations.model

/** The recommendation event's action and its three flags, as the JalviVo tracker sends them. */
data class JalviVoInfo(
    val action: String,
    val flagA: Boolean,
    val flagB: Boolean,
    val flagC: Boolean,
)
