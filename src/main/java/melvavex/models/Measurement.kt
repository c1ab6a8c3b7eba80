/*
 * Named measurement; Unit here means this package's class, not kotlin.Unit, and units defaults to
 * empty.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.melvavex.models.Measurement")
data class Measurement(
    val name: String,
    val units: List<Unit?> = emptyList(),
)
