/*
 * Value wrapper for an axis code; equality and hashing use only the integer, so equal codes
 * compare equal.
 */
package app.pointer

class IndirectPointerAxis(val value: Int) {
    override fun equals(other: Any?): Boolean {
        return other is IndirectPointerAxis && this.value == other.value
    }

    override fun hashCode(): Int {
        return value
    }

    override fun toString(): String {
        return "IndirectPointerEventPrimaryDirectionalMotionAxis(value=$value)"
    }
}
