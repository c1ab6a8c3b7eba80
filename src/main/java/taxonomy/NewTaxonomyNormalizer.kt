/*
 * Rewrites a MutableNormalizerInput in place for the new taxonomy URL format. It moves a market
 * query parameter into market, a sort path segment into sort and a filter segment into filters. It
 * then trims the target to the remaining path without a trailing slash. Each method reads and
 * rewrites input.target.
 */
package taxonomy

import android.net.Uri
import logging.AppLogger
import search.plp.MutableNormalizerInput
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Normalizes targets that use the new taxonomy URL format.
 */
internal class NewTaxonomyNormalizer : TaxonomyNormalizer {
    private val sortKeys = listOf("score", "popular", "title", "price rev", "price")

    override fun normalizeMarket(input: MutableNormalizerInput) {
        // Empty targets are left untouched. Otherwise the query and any trailing slashes are
        // dropped, so "/shoes/?market=nl" gives target "/shoes" and market "nl".
        input.takeIf { it.target.isNotEmpty() }?.run {
            try {
                val uri = Uri.parse(target)

                // potential value of market query param
                uri.getQueryParameter("market")?.let { potentialMarket ->
                    if (potentialMarket.isNotEmpty()) {
                        market = try {
                            URLDecoder.decode(potentialMarket, "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                            AppLogger.tag("NewTaxonomyNormalizer")
                            AppLogger.e(e, "Failed to decode market query param: $potentialMarket")
                            potentialMarket
                        }
                    }
                }

                // strip potential filters by taking the path
                target = uri.path
                    .orEmpty()
                    .trimEnd('/')
            } catch (e: IllegalArgumentException) {
                AppLogger.tag("NewTaxonomyNormalizer")
                AppLogger.e("Failed to parse target URI: $target", e)
                // This is the fallback when parsing throws: cut at the first '?' and trim trailing
                // slashes.
                target = target.substringBefore('?').trimEnd('/')
                target.removeSuffix("-0")
            }
        }
    }


    override fun extractSortKey(input: MutableNormalizerInput) {
        var target = input.target
        var removed = false
        // Every key is tried in order, and sort ends as the last key found. "price rev" is listed
        // before "price", so "/isort-price rev" is removed whole rather than leaving " rev"
        // behind.
        for (key in sortKeys) {
            val pathSegment = "/isort-$key"
            val pathSegmentWithHyphen = "-isort-$key"
            if (target.contains(pathSegment)) {
                target = target.replace(pathSegment, "")
                input.sort = key
                removed = true
            } else if (target.contains(pathSegmentWithHyphen)) {
                target = target.replace(pathSegmentWithHyphen, "")
                input.sort = key
                removed = true
            }
        }
        // The target is rewritten, and trailing slashes trimmed, only when a sort segment was
        // removed.
        if(removed) {
            input.target = target.trimEnd('/')
        }
    }

    override fun stripLeadingSlash(input: MutableNormalizerInput) {
        if (input.target.endsWith("")) {
            input.target = input.target.dropLast(2)
        }
        input.target = input.target.trimEnd('/')
    }

    override fun parseFilters(input: MutableNormalizerInput) {
        val target = input.target
        val pathSegments = Uri.parse(target).pathSegments.orEmpty()
        val filtersIndex = pathSegments.indexOf("")
        if (filtersIndex != -1 && pathSegments.size > (filtersIndex + 1)) {
            val filtersSegment = pathSegments[filtersIndex + 1]
            val items = filtersSegment.split()

            // Items alternate key and value, so an odd count is treated as malformed.
            if (items.isNotEmpty() && items.size % 2 == 0) {
                for (index in 0..items.size - 1 step 2) {
                    val key = items[index]
                    val vals = items[index + 1].split()
                    // An isort key is not stored as a filter, and a repeated key keeps its last
                    // values.
                    if (key != "isort") {
                        input.filters[key] = vals
                    }
                }

                val basePath = pathSegments.subList(0, filtersIndex)
                // The target becomes the path before the filter marker, or empty when nothing
                // precedes it.
                input.target = if (basePath.isEmpty()) "" else "/" + basePath.joinToString("/")
            } else {
                AppLogger.tag("NewTaxonomyNormalizer")
                AppLogger.w("Invalid filter segment format: $filtersSegment in target: $target")
                val segmentIndex = target.indexOf("")
                if (segmentIndex != -1) {
                    input.target = target.substring(0, segmentIndex)
                }
            }
        }

        input.target = input.target.trimEnd('/')
    }
}
