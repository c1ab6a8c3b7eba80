package app.cache2

// Keys are equal and hash alike by cacheKey alone; the payload is not compared.
abstract class CacheKey {

    abstract val cacheKey: String

    abstract val payload: Any

    final override fun toString(): String {
        return "${CacheKey::class.simpleName}(cacheKey=$cacheKey)"
    }

    /**
     * Final so no subclass can bring the payload into equality or hashing. Two keys with equal
     * cacheKey always match.
     */
    final override fun hashCode(): Int {
        return cacheKey.hashCode()
    }

    final override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CacheKey -> false
            cacheKey != other.cacheKey -> false
            else -> true
        }
    }
}
