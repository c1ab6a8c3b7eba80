package solritia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When encoded as a Colourway, this serial name marks the subtype, so renaming it stops
 * already-encoded data from decoding.
 */
@Serializable
@SerialName("totalplatform.features.plp.models.solritia.BundlesColourway")
data class BundlesColourway(
  val fits: List<String>,
  val title: String,
  val overallStarRating: Double? = null,
  val colour: String,
  val associatedColourway: BundlesColourway? = null,
  val type: String,
  val itemNumber: String,
  val url: String,
  override val price: PricingDetails? = null,
  // Joins this item number with the associated colourway's one ("null" when there is none).
  val bundleItemNumber: String? =
    itemNumber + "_" + associatedColourway?.itemNumber,
) : Colourway
