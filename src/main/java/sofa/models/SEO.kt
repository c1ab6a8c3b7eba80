/*
 * Holds page metadata decoded with kotlinx.serialization, mapping each property to a capitalised
 * JSON key; every field is required and non-null.
 */
package sofa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName replaces the qualified class name used as the polymorphic type
 * discriminator.
 */
@Serializable
@SerialName("totalplatform.features.pdp.models.sofa.SEO")
data class SEO (
    @SerialName("Title")
    val title: String,
    @SerialName("Description")
    val description: String,
    @SerialName("Robots")
    val robots: String,
    @SerialName("Keywords")
    val keywords: String,
    @SerialName("Canonical")
    val canonical: String,
    @SerialName("FooterTitle")
    val footerTitle: String,
    @SerialName("FooterDescription")
    val footerDescription: String
)
