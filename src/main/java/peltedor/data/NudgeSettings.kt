/*
 * Holds three optional integer settings, each defaulting to null so that absent keys still decode,
 * under a fixed serial name.
 */
package peltedor.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fentavio.peltedor.data.PeltedorNudgeSettings")
internal data class NudgeSettings(
    val frequency: Int? = null,
    val max: Int? = null,
    val start: Int? = null,
) {
    override fun toString(): String {
        return "PeltedorNudgeSettings(frequency=$frequency, max=$max, start=$start)"
    }
}
