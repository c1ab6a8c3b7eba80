package app.pdp

/**
 * The gift-card page's tracking state: the design last chosen (SubmissionResultHandler), which the
 * page's add-to-bag event reports.
 */
class GiftCardTracker {
    var designName: String = ""
        private set

    fun update(designName: String) {
        this.designName = designName
    }
}
