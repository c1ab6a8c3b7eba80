package app.giftcard.ui

import app.dranoto.DranoToDetailsSubmissionData
import app.dranoto.PdpGiftCardViewModel

internal class ReceiverDelegate(@JvmField private val `receiver`: PdpGiftCardViewModel) : (DranoToDetailsSubmissionData) -> Unit {
  override fun invoke(p1: DranoToDetailsSubmissionData) {
    val cardActions = this.`receiver`.giftCardTracker
    this.`receiver`.repository.submit(null, p1)
    // The message event fires only when n00.w_2.K returns false for p1.message. Details-submitted
    // is always tracked after submit.
    if (!n00.w_2.K(p1.message)) {
      cardActions.trackMessageAdded()
    }
    cardActions.trackDetailsSubmitted(p1.label)
  }
}
