package analytics.branch

class BranchEventFactory {
    /**
     * Custom events use the given name verbatim.
     */
    fun createCustomEvent(eventName: String): mv.d_2 {
        return mv.d_2(eventName)
    }

    fun createStandardEvent(standardEvent: mv.a_2): mv.d_2 {
        return mv.d_2(standardEvent.a())
    }
}
