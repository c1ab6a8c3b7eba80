/*
 * Returns the same parameters map, unchanged, for events that need no translation.
 */
package dorsalin.mapping

class PassThroughMapper : Function1<Map<String, Any?>, Map<String, Any?>> {
    override fun invoke(parameters: Map<String, Any?>): Map<String, Any?> = parameters
}
