/*
 * Fills credit-payment placeholders in CMS accordion content with amounts computed by a credit
 * banner source. loadPage resolves the open header, the closed header and the body concurrently.
 * Each part walks its modules, then the kicker and title text of each teaser, and replaces each
 * known token with a formatted amount. Every replacement fetches calculations for the token's
 * banner type and stores the last successful result in banner, which getBanner exposes. Unknown
 * tokens and failed fetches leave the text as it is, and modules and teasers are copied only when
 * something changed.
 */
package app.cms

import app.cms.modules.AccordionPlacements
import app.cms.modules.ContentModule
import app.cms.modules.ContentPlacement
import app.cms.modules.MultiTeaserModule
import app.cms.modules.Teaser.TextTeaser
import app.cms.modules.TextTeaserModule
import app.evvoro.api.NumberFormatter
import app.evvoro.repository.BannerType
import app.evvoro.repository.CreditBannerSource
import cms.dto.CreditBannerCalculations
import cms.dto.CreditBannerCalculations.NextPay
import cms.dto.CreditBannerCalculations.Tamara
import cms.dto.CreditBannerCalculations.ThreeStep
import cms.dto.CreditBannerCalculations.Unsupported
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.logging.AppLogger

class CreditBannerRepository(
    private val template: CreditBannerSource,
    private val formatter: NumberFormatter
) : BannerDataSource {
    /**
     * Holds the last successful calculations; it stays null until a fetch succeeds and is not
     * cleared when a later fetch fails.
     */
    private var banner: CreditBannerCalculations? = null

    override fun getBanner(): CreditBannerCalculations? = banner

    // CMS placeholders, each mapped to the banner type whose calculations fill it in
    private val paymentTypes = mapOf(
        "{Next3Step-Header}" to BannerType.THREE_STEP,
        "{NextPay-Monthly}" to BannerType.NEXT_PAY,
        "{NextPay-Total}" to BannerType.NEXT_PAY,
        "{tamara-payment}" to BannerType.TAMARA
    )

    private val paymentKeys = paymentTypes.keys.toList()

    override suspend fun loadPage(page: AccordionPlacements, orderPrice: String, serial: String): AccordionPlacements =
        coroutineScope {
            // Each present part is resolved concurrently; a missing part stays missing.
            val headerOpen = page.headerOpen?.let { async { resolvePage(it, orderPrice, serial) } }
            val headerClosed = page.headerClosed?.let { async { resolvePage(it, orderPrice, serial) } }
            val body = page.body?.let { async { resolvePage(it, orderPrice, serial) } }
            // All three parts are started before any await, so they run together, and each may
            // store into banner, which ends up holding whichever successful fetch finished last.
            AccordionPlacements(headerOpen = headerOpen?.await(), headerClosed = headerClosed?.await(), body = body?.await())
        }

    private suspend fun resolvePage(
        placement: ContentPlacement,
        orderPrice: String,
        serial: String
    ): ContentPlacement {
        return placement.copy(
            contentModules = placement.contentModules.map { resolveModule(it, orderPrice, serial) }
        )
    }

    private suspend fun fetchBanner(type: BannerType?, orderPrice: String, serial: String): CreditBannerCalculations? {
        val cached = banner
        // A cached value is reused only when no type is requested; typed calls always go to the
        // source and overwrite the cache.
        if (cached != null && type == null) return cached
        val result = template.fetchCalculations(type, orderPrice, serial).getOrNull()
            ?.takeUnless { it is Unsupported } ?: run {
            AppLogger.tag("CreditBanner")
            AppLogger.d("Failed to fetch banner calculations for banner type: $type")
            return null
        }
        banner = result
        return banner
    }

    private suspend fun resolveAmount(orderPrice: String, token: String, serial: String): String {
        val bannerType = paymentTypes[token] ?: return token
        // Unknown tokens and failed fetches return the token itself, so the placeholder stays
        // visible in the text.
        val providerCalculations = fetchBanner(bannerType, orderPrice, serial) ?: return token
        val rawAmount: Double? = when (token) {
            "{NextPay-Monthly}" -> (providerCalculations as? NextPay)?.monthlyInstalment
            "{NextPay-Total}" -> (providerCalculations as? NextPay)?.total
            "{Next3Step-Header}" -> (providerCalculations as? ThreeStep)?.month1
            "{tamara-payment}" -> (providerCalculations as? Tamara)?.tamaraMonthly?.toDoubleOrNull()
            else -> return token
        }
        // A type mismatch, a null field or an unparsable Tamara string is formatted as 0.0; for
        // example, {NextPay-Monthly} with a NextPay whose monthlyInstalment is 250.0 gives
        // formatValue(250.0).
        return formatter.formatValue(rawAmount ?: 0.0)
    }

    private suspend fun resolveField(field: TextTeaser, orderPrice: String, serial: String): TextTeaser {
        var kicker = field.kickerText
        var title = field.title
        var replaced = false

        // Tokens are tried in map insertion order, and replace swaps every occurrence; a token
        // found in both kicker and title is resolved, and fetched, twice.
        paymentKeys.forEach { token ->
            if (token in kicker) {
                kicker = kicker.replace(token, resolveAmount(orderPrice, token, serial))
                replaced = true
            }
            if (token in title) {
                title = title.replace(token, resolveAmount(orderPrice, token, serial))
                replaced = true
            }
        }

        // Copying only on a hit lets resolveModule detect unchanged lists by equality and keep the
        // original module.
        return if (replaced) field.copy(kickerText = kicker, title = title) else field
    }

    private suspend fun resolveModule(
        module: ContentModule,
        orderPrice: String,
        serial: String
    ): ContentModule {
        return when (module) {
            is MultiTeaserModule -> {
                val updatedItems = module.items.map {
                    // Non-text teasers in a multi-teaser module pass through untouched.
                    if (it is TextTeaser) resolveField(it, orderPrice, serial) else it
                }
                if (updatedItems != module.items) {
                    module.withItems(updatedItems)
                } else {
                    module
                }
            }
            is TextTeaserModule -> {
                val updatedItems = module.items.map { resolveField(it, orderPrice, serial) }
                if (updatedItems != module.items) {
                    module.withItems(updatedItems)
                } else {
                    module
                }
            }
            else -> module
        }
    }
}
