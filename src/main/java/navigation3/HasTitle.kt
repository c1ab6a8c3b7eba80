package navigation3

interface HasTitle {
    /**
     * Non-null by type; every implementer must supply a title string.
     */
    val title: String

    /** Tells two instances of the same screen apart; their view models are keyed by it. */
    val instanceScopeId: String
}
