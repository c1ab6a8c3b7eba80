/*
 * Sofa kinds with private integer codes; kotlinx serialization encodes the entry names, not the
 * codes.
 */
package sofa.models

import kotlinx.serialization.Serializable

@Serializable
enum class SofaType(private val value: Int) {
    SOFA(1),
    BED(2),
    CHAIR(3)
}
