package navigation3

interface Named {
    fun getTypeName(): String {
        // Uses the runtime class, so each implementer reports its own simple name.
        return javaClass.simpleName
    }
}
