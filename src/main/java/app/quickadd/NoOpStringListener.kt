package app.quickadd

/**
 *   [Function1] that ignores the given string.
 */
class NoOpStringListener : Function1<String, Unit> {
    /**
     * linkId is ignored; this call never has side effects.
     */
    override fun invoke(linkId: String) { }
}
