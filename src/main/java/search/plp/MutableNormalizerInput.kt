/*
 * Holds a request's target, market, filters, sort and optional price range in mutable fields, with
 * value-based equality, hashing and text form, so the fields can be rewritten in place and then
 * read back.
 */
package search.plp

import plp.PLPFilterPriceRange

class MutableNormalizerInput {
    /**
     * Reading any of these four lateinit fields before it is assigned throws, and equals, hashCode
     * and toString all read them.
     */
    lateinit var target: String
    lateinit var market: String
    lateinit var filters: LinkedHashMap<String, List<String>>
    lateinit var sort: String
    var priceRange: PLPFilterPriceRange? = null

    override fun equals(other: Any?) = this === other || (
            other is MutableNormalizerInput &&
                    target == other.target &&
                    market == other.market &&
                    filters == other.filters &&
                    sort == other.sort &&
                    priceRange == other.priceRange
            )

    /**
     * Uses the same five fields as equals, so equal inputs always hash alike; a null priceRange
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = target.hashCode()
        result = 31 * result + market.hashCode()
        result = 31 * result + filters.hashCode()
        result = 31 * result + sort.hashCode()
        result = 31 * result + (priceRange?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "MutableNormalizerInput(target=$target, market=$market, filters=$filters, sort=$sort, priceRange=$priceRange)"
}
