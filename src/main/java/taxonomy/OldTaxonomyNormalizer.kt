/*
 * Rewrites a MutableNormalizerInput in place for the old taxonomy URL format. It moves a market
 * match into market, an isort path part into sort and key/value path segments into filters. It
 * then trims leftover separators and trailing slashes from the target. Filters here are ordinary
 * path segments from the third onward, and values for a key repeated within a segment are merged.
 */
package taxonomy

import android.net.Uri
import logging.AppLogger
import search.plp.MutableNormalizerInput

/**
 * Normalizes targets that use the old taxonomy URL format.
 */
internal class OldTaxonomyNormalizer : TaxonomyNormalizer {
    private val sortKeys = listOf("score", "popular", "title", "price rev", "price")
    private val filterPattern = Regex("")
    override fun normalizeMarket(input: MutableNormalizerInput) {
        // The query string is always dropped, even when no market is found.
        var target = input.target.split("?").first()
        var removed = false

        val match = filterPattern.find(target)

        if (match != null) {
            val matchingString = match.value
            val groupValue = match.groups[1]?.value


            // Group 1 becomes the market only if it contains none of maxprice, minprice or range-,
            // compared case-insensitively.
            if (groupValue != null &&
                !groupValue.contains("maxprice", ignoreCase = true) &&
                !groupValue.contains("minprice", ignoreCase = true) &&
                !groupValue.contains("range-", ignoreCase = true)) {
                input.market = groupValue
                target = target.replace(matchingString, "")
                removed = true
            }
        }

        // Removing the match can leave doubled separators, which are collapsed, so "/a//b" becomes
        // "/a/b".
        if (removed) {
            target = target.replace("//", "/")
                .replace("--", "-")
                .trimEnd('/')
        }

        input.target = target
    }

    override fun extractSortKey(input: MutableNormalizerInput) {
        with (input) {
            var tempTarget = target
            var foundKey: String? = null

            for (key in sortKeys) {
                val sortSegment = "isort-$key"
                val pathSegmentShort = "/$sortSegment"
                val segmentWithHyphen = "-$sortSegment"

                // A "/isort-key" match removes only "isort-key", leaving the slash for the cleanup
                // below, and stops the loop. A "-isort-key" match removes the hyphen too and keeps
                // checking later keys, so sort ends as the last match found.
                when {
                    tempTarget.contains(pathSegmentShort) -> {
                        tempTarget = tempTarget.replace(sortSegment, "")
                        foundKey = key
                        break
                    }
                    tempTarget.contains(segmentWithHyphen) -> {
                        tempTarget = tempTarget.replace(segmentWithHyphen, "")
                        foundKey = key
                    }
                }
            }

            if (foundKey != null) {
                sort = foundKey
                // This cleanup turns "/tv/isort-price", already reduced to "/tv/", into "/tv".
                target = tempTarget.replace("--", "-")
                    .replace("//", "/")
                    .replace("/-", "/")
                    .trimEnd('/')
                    .trimEnd('-')
            } else{
                target = tempTarget.trimEnd('/')
            }

            target = if (target != "/") target.trimEnd('/') else ""
        }
    }

    override fun stripLeadingSlash(input: MutableNormalizerInput) {
        input.target = input.target.trimEnd('/')
    }

    override fun parseFilters(input: MutableNormalizerInput) {
        val target = input.target
        try {
            if (target.isNotEmpty()) {
                val pathSegments = Uri.parse(target).pathSegments.orEmpty()
                // Only paths with more than two segments are scanned, and the first two segments
                // are never treated as filters.
                if (pathSegments.size > 2) {
                    var firstFilterSegmentIndex = -1
                    var filtersFound = false

                    for (i in 2 until pathSegments.size) {
                        val segment = pathSegments[i]

                        // Candidates contain a hyphen and do not start with "isort-" or "0-";
                        // other segments are skipped.
                        if (segment.contains('-') && !segment.startsWith("isort-") && !segment.startsWith("0-")) {

                            val items = segment.split().filter { it.isNotEmpty() }

                            if (items.isNotEmpty() && items.size % 2 == 0) {

                                if (!filtersFound) {
                                    firstFilterSegmentIndex = i
                                }
                                // values of repeated keys are collected in one list
                                val grouped = LinkedHashMap<String, MutableList<String>>()
                                // Items alternate key and value, and a key seen twice in one
                                // segment collects both values in order.
                                for (index in 0..items.size - 1 step 2) {
                                    val key = items[index]
                                    val value = items[index + 1]
                                    val values = grouped[key]
                                    if (values != null) {
                                        values.add(value)
                                    } else {
                                        grouped[key] = mutableListOf(value)
                                    }
                                }
                                // putAll replaces any list that an earlier segment stored under
                                // the same key.
                                input.filters.putAll(grouped)
                                filtersFound = true
                            } else {
                                AppLogger.tag("OldTaxonomyNormalizer")
                                // After logging, the loop continues with the next segment.
                                AppLogger.d("Stopping filter processing at segment '$segment' due to unexpected format.")
                            }
                        }

                    }
                    if (filtersFound) {
                        // The target is cut before the first filter segment, dropping everything
                        // after it, so segments a, b, F, c give "/a/b".
                        val basePath = pathSegments.subList(0, firstFilterSegmentIndex)
                        input.target = if (basePath.isEmpty()) "" else "/" + basePath.joinToString("/")
                    }
                    input.target = input.target.trimEnd('/')
                }
            }
        } catch (e: IllegalArgumentException) {
            // On a parse failure, the target is left as it was.
            AppLogger.tag("OldTaxonomyNormalizer")
            AppLogger.e("Failed to parse target URI for filters: $target", e)
        }
    }
}
