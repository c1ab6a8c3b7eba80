package app.cms

import app.cms.modules.AccordionPlacements
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CreditBannerRepository {

    /**
     * Builds a new AccordionPlacements by passing each part through resolvePage with the same
     * source and target text; coroutineScope returns only after every started job finishes, and a
     * failure in one cancels the others and is rethrown.
     */
    suspend fun processTextReplacement(
        placements: AccordionPlacements,
        sourceText: String,
        targetText: String,
    ): AccordionPlacements = coroutineScope {

        val pHeaderOpen = placements.headerOpen
        val pHeaderClosed = placements.headerClosed
        val pBody = placements.body

        // Each present part is resolved concurrently; a missing result keeps the original part.
        val headerOpenDeferred = pHeaderOpen?.let {
            async { resolvePage(it, sourceText, targetText) }
        }
        val headerClosedDeferred = pHeaderClosed?.let {
            async { resolvePage(it, sourceText, targetText) }
        }
        val bodyDeferred = pBody?.let {
            async { resolvePage(it, sourceText, targetText) }
        }

        // The awaits run in argument order, but all jobs are already running, so total time
        // follows the slowest part; an absent part stays null.
        AccordionPlacements(
            headerOpen = headerOpenDeferred?.await() ?: pHeaderOpen,
            headerClosed = headerClosedDeferred?.await() ?: pHeaderClosed,
            body = bodyDeferred?.await() ?: pBody,
        )
    }
}
