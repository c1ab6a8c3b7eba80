/*
 * Holds a product's feature settings and references for kotlinx.serialization. Every field is a
 * non-null String, including the ones named as flags, so callers must read their values
 * themselves.
 */
package sofa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the type name used in serialized form. No field has a default, so every key
 * must be present when decoding.
 */
@Serializable
@SerialName("totalplatform.features.pdp.models.sofa.Properties")
data class Properties(
    val view360Folder: String,
    val view360Title: String,
    val videoReference: String,
    val fileMultiBuy: String,
    val findInStoreAvailable: String,
    val findInStoreEnabled: String,
    val findInStoreURL: String,
    val zoomImageEnabled: String,
    val videoEnabled: String,
    val v360Enabled: String,
    val printEnabled: String,
    val reviewsEnabled: String,
    val availabilityEnabled: String,
    val buySamplesEnabled: String,
    val buySamplesURL: String,
    val urlType: String,
    val swatchOrderEnabled: String,
    val pinnedTabsEnabled: String,
    val pinnedTabProductDesc: String,
    val fileSofaDimensions: String
)
