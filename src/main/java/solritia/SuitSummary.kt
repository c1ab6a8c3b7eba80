/*
 * Holds a suit product's descriptive fields and its colourway list as an immutable serializable
 * value, and compares, hashes and prints every property. Brand, product category and product name
 * may be absent: they default to null when left out of the constructor call or the decoded input.
 */
package solritia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is the type label kotlinx.serialization records for this class in polymorphic
 * output, so renaming it changes what encoded data must carry.
 */
@Serializable
@SerialName("totalplatform.features.plp.models.solritia.SuitSummary")
public class SuitSummary(
  public val brand: String? = null,
  public val department: String,
  public val fit: String,
  public val productCategory: String? = null,
  public val productName: String? = null,
  override val itemNumber: String,
  public val title: String,
  public val type: String,
  override val colourways: List<SuitsColourway>,
) : ProductType {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SuitSummary) return false

    if (brand != other.brand) return false
    if (department != other.department) return false
    if (fit != other.fit) return false
    if (productCategory != other.productCategory) return false
    if (productName != other.productName) return false
    if (itemNumber != other.itemNumber) return false
    if (title != other.title) return false
    if (type != other.type) return false
    if (colourways != other.colourways) return false

    return true
  }

  override fun hashCode(): Int {
    // Calling hashCode on the nullable brand uses Kotlin's Any? extension, which returns 0 for
    // null, the same value the explicit ?: 0 gives for the other optional fields.
    var result = brand.hashCode()
    result = 31 * result + department.hashCode()
    result = 31 * result + fit.hashCode()
    result = 31 * result + (productCategory?.hashCode() ?: 0)
    result = 31 * result + (productName?.hashCode() ?: 0)
    result = 31 * result + itemNumber.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + colourways.hashCode()
    return result
  }

  override fun toString(): String =
    "SuitSummary(" +
            "brand=$brand, " +
            "department=$department, " +
            "fit=$fit, " +
            "productCategory=$productCategory, " +
            "productName=$productName, " +
            "itemNumber=$itemNumber, " +
            "title=$title, " +
            "type=$type, " +
            "colourways=$colourways" +
            ")"
}
