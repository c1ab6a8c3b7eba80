/*
 * Declares four steps that each rewrite a MutableNormalizerInput in place; NewTaxonomyNormalizer
 * and OldTaxonomyNormalizer implement them.
 */
package taxonomy

import search.plp.MutableNormalizerInput

interface TaxonomyNormalizer {
    fun normalizeMarket(input: MutableNormalizerInput)
    fun extractSortKey(input: MutableNormalizerInput)
    fun stripLeadingSlash(input: MutableNormalizerInput)
    fun parseFilters(input: MutableNormalizerInput)
}
