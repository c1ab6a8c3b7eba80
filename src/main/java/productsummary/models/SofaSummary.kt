/*
 * Serializable sofa summary holding its item number, title, type and colourways.
 */
package productsummary.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic encoding identifies this type by the serial name below.
 */
@Serializable
@SerialName("totalplatform.core.productsummaryapi.models.SofaSummary")
data class SofaSummary(
    val itemNumber: String,
    val title: String,
    val type: String,
    val colourways: List<SofaColourway>
)
