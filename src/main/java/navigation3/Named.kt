/*
 * typeName defaults to the runtime class's simple name unless an implementer overrides it.
 */
package navigation3

interface Named {
    val typeName: String
        get() = javaClass.simpleName
}
