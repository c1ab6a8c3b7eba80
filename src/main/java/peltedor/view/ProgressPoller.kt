/*
 * Reads the player's position and duration, using the current ad's duration during an ad and the
 * content duration otherwise, then reposts itself through the ticker's handler.
 */
package peltedor.view

import app.fragment.result.Decoder
import media.util.MediaUtil

// Reports position and duration to the ticker's listener every 200 ms until the ticker is stopped
class ProgressPoller(private val ticker: ProgressTicker) : Runnable {
    override fun run() {
        val p = ticker.player
        // Checked first, so setting stopped ends the loop without reposting.
        if (ticker.stopped) return
        val decoder = p as Decoder
        val position = decoder.currentPosition()
        val period = decoder.period
        decoder.verifyApplicationThread()
        val duration: Long = if (p.isPlayingAd()) {
            val context = decoder.playbackInfo
            context.timeline.getPeriodByUid(context.periodId.periodUid, period)
            // The period is filled for the playing uid, then its ad duration is converted from
            // microseconds to milliseconds.
            period.getAdDurationUs(context.periodId.adGroupIndex, context.periodId.adIndexInAdGroup)
                .let(MediaUtil::usToMs)
        } else {
            p.contentDuration()
        }
        val validDuration = duration.takeIf { it != -9223372036854775807L }
        if (validDuration != null) {
            // Nothing is reported for that constant duration or a zero position, but the next run
            // is still posted.
            val out = validDuration.takeIf { position != 0L }
            if (out != null) {
                ticker.progressListener?.invoke(position, out)
            }
        }
        ticker.handler.postDelayed(ticker.tickRunnable, 200L)
    }
}
