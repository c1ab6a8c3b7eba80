package app.giftcard.ui

import app.dranoto.DranoToDetailsSubmissionData
import app.dranoto.PdpGiftCardViewModel

internal class ReceiverDelegate(@JvmField private val `receiver`: PdpGiftCardViewModel) : (DranoToDetailsSubmissionData) -> Unit {
  override fun invoke(p1: DranoToDetailsSubmissionData) {
    val cardActions = this.`receiver`.giftCardTracker
    this.`receiver`.repository.submit(null, p1)
    // The message event fires only when p1.message is not blank. Details-submitted
    // is always tracked after submit.
    if (!p1.message.isBlank()) {
      cardActions.trackMessageAdded()
    }
    cardActions.trackDetailsSubmitted(p1.label)
  }
}
