/*
 * Holds a sofa product's item number, title, type and colourway list as an immutable serializable
 * value. Equality, hashing and text are hand-written over all four properties, so two summaries
 * with the same data compare equal.
 */
package solritia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.solritia.SofaSummary")
public class SofaSummary(
  override val itemNumber: String,
  public val title: String,
  public val type: String,
  override val colourways: List<SofaColourway>,
) : ProductType {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SofaSummary) return false

    if (itemNumber != other.itemNumber) return false
    if (title != other.title) return false
    if (type != other.type) return false
    if (colourways != other.colourways) return false

    return true
  }

  /**
   * Combines the fields in declaration order with multiplier 31, and the colourway list hashes
   * element by element, so reordering colourways changes the result.
   */
  override fun hashCode(): Int {
    var result = itemNumber.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + colourways.hashCode()
    return result
  }

  override fun toString(): String =
    "SofaSummary(" +
            "itemNumber=$itemNumber, " +
            "title=$title, " +
            "type=$type, " +
            "colourways=$colourways" +
            ")"
}
