/*
 * Maps navigation arguments that are lists of enum values. Lists go into a Bundle as a
 * serializable ArrayList and are read back by a cast. String input is parsed one element at a time
 * through the wrapped EnumType. Equality depends only on that wrapped EnumType.
 */
package navigation4

import app.navigation.types.NavTypeBase
import app.navigation.types.NavTypes.EnumType
import android.os.Bundle

// מיפוי של רשימת ערכי Enum
class EnumListNavType<D : Enum<*>>(enumType: Class<D>) :
    NavTypeBase<List<D>>(isNullableAllowed = true) {
    val enumType = EnumType(enumType)

    override fun get(bundle: Bundle, key: String): List<D>? {
        return bundle.get(key) as? List<D>
    }

    override fun name(): String {
        return "List<${enumType.typeName}>"
    }

    override fun parseValue(value: String): List<D> = listOf(enumType.parse(value))

    /**
     * Appends the element parsed from key to the existing list, or starts a one-element list when
     * value is null, so repeated values accumulate: a list [A] grows to [A, parsed key].
     */
    override fun parseValue(value: List<D>?, key: String): List<D> =
        value?.plus(enumType.parse(key)) ?: listOf(enumType.parse(key))


    override fun putValue(bundle: Bundle, key: String, value: List<D>?) {
        // Copies into an ArrayList, which is Serializable, so putSerializable accepts it; a null
        // list is stored as null.
        bundle.putSerializable(key, value?.let { ArrayList(it) })
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnumListNavType<*>) return false
        return enumType == other.enumType
    }

    override fun hashCode(): Int {
        return enumType.type.hashCode()
    }

    override fun serializeAsValue(value: List<D>?): List<String> {
        return value?.map { it.toString() } ?: emptyList()
    }

    override val defaultValue: List<D>
        get() = emptyList<D>()
}
