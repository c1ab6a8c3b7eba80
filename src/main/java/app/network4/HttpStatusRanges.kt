package app.network4

object HttpStatusRanges {
    /**
     * Inclusive range: 200 and 299 both count as success.
     */
    val SUCCESS_RANGE = 200..299

    /** The site search repository's name for [SUCCESS_RANGE]. */
    val SUCCESS = SUCCESS_RANGE

    /** The reviews repository's name for [SUCCESS_RANGE]. */
    val SUCCESSFUL = SUCCESS_RANGE
}
