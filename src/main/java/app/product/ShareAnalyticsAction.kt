/*
 * A no-argument function object that forwards each call to shareAnalyticsEvent.
 */
package app.product

import app.dranoto.PdpEventHandler

class ShareAnalyticsAction(
    private val receiver: PdpEventHandler,
) : () -> Unit {

    override fun invoke(): Unit = receiver.shareAnalyticsEvent()
}
