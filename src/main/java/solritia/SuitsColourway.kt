/*
 * Describes one suit colourway: its fits, colour, rating, link, optional price and bundle number,
 * and an optional reference to another colourway of the same class. Equality, hashing and text
 * cover every property, so a linked colourway is compared, hashed and printed in full as part of
 * its owner.
 */
package solritia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.solritia.SuitsColourway")
public class SuitsColourway(
  public val fits: List<String>,
  public val title: String,
  public val overallStarRating: Double? = null,
  public val colour: String,
  public val associatedColourway: SuitsColourway? = null,
  public val type: String,
  public val itemNumber: String,
  public val url: String,
  override val price: PricingDetails? = null,
  public val bundleItemNumber: String? = null,
) : Colourway {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SuitsColourway) return false

    if (fits != other.fits) return false
    if (title != other.title) return false
    if (overallStarRating != other.overallStarRating) return false
    if (colour != other.colour) return false
    // Descends into the linked colourway, so two instances are equal only if their whole chains of
    // associated colourways match, and two nulls count as equal.
    if (associatedColourway != other.associatedColourway) return false
    if (type != other.type) return false
    if (itemNumber != other.itemNumber) return false
    if (url != other.url) return false
    if (price != other.price) return false
    if (bundleItemNumber != other.bundleItemNumber) return false

    return true
  }

  override fun hashCode(): Int {
    var result = fits.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + (overallStarRating?.hashCode() ?: 0)
    result = 31 * result + colour.hashCode()
    // Hashes the linked colourway recursively, so the cost grows with the chain length. A missing
    // link adds 0.
    result = 31 * result + (associatedColourway?.hashCode() ?: 0)
    result = 31 * result + type.hashCode()
    result = 31 * result + itemNumber.hashCode()
    result = 31 * result + url.hashCode()
    result = 31 * result + (price?.hashCode() ?: 0)
    result = 31 * result + (bundleItemNumber?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints the nested associated colourway through its own toString, so the text repeats every
   * field of each linked colourway down the chain.
   */
  override fun toString(): String =
    "SuitsColourway(" +
            "fits=$fits, " +
            "title=$title, " +
            "overallStarRating=$overallStarRating, " +
            "colour=$colour, " +
            "associatedColourway=$associatedColourway, " +
            "type=$type, " +
            "itemNumber=$itemNumber, " +
            "url=$url, " +
            "price=$price, " +
            "bundleItemNumber=$bundleItemNumber" +
            ")"
}
