/*
 * Carries one sofa item record for kotlinx.serialization, renaming each PascalCase JSON key to a
 * camelCase property with @SerialName. As an immutable data class, it gets equality, hashing,
 * toString and copy from every constructor property.
 */
package sofa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-null and has no default, so decoding with a default Json instance fails if
 * any key is missing or null, or if unknown keys appear while ignoreUnknownKeys is off. Keys match
 * exactly, so the input must spell SwatchUrl that way for swatchURL. The class-level serial name
 * only names the descriptor, for example as a polymorphic type discriminator, and renames no
 * field.
 */
@Serializable
@SerialName("totalplatform.features.pdp.models.sofa.ItemDTO")
data class ItemDTO(
    @SerialName("ItemNumber")
    val itemNumber: String,
    @SerialName("OptionCode")
    val optionCode: String,
    @SerialName("PublicationCode")
    val publicationCode: String,
    @SerialName("LinkedItemNumber")
    val linkedItemNumber: String,
    @SerialName("LinkedOptionCode")
    val linkedOptionCode: String,
    @SerialName("LinkedPublicationCode")
    val linkedPublicationCode: String,
    @SerialName("SwatchDescription")
    val swatchDescription: String,
    @SerialName("SwatchUrl")
    val swatchURL: String,
    @SerialName("SwatchItemNumber")
    val swatchItemNumber: String,
    @SerialName("SwatchOptionCode")
    val swatchOptionCode: String,
    @SerialName("SwatchPublicationCode")
    val swatchPublicationCode: String,
    @SerialName("Style")
    val style: String,
    @SerialName("Size")
    val size: String,
    @SerialName("Fabric")
    val fabric: String,
    @SerialName("Colour")
    val colour: String,
    @SerialName("Feet")
    val feet: String,
    @SerialName("AltFeet")
    val altFeet: String,
    @SerialName("SizePlural")
    val sizePlural: String,
    @SerialName("StyleId")
    val styleID: Int,
    @SerialName("SizeId")
    val sizeID: Int,
    @SerialName("SwatchId")
    val swatchID: Int,
    @SerialName("FeetId")
    val feetID: Int,
    @SerialName("FrameId")
    val frameID: Int,
    @SerialName("PageTitle")
    val pageTitle: String,
    @SerialName("Title")
    val title: String,
    @SerialName("Height")
    val height: Int,
    @SerialName("Width")
    val width: Int,
    @SerialName("Depth")
    val depth: Int,
    @SerialName("Price")
    val price: Double,
    @SerialName("DeliveryWeeks")
    val deliveryWeeks: Int,
    @SerialName("DeliveryDesc")
    val deliveryDescription: String,
    @SerialName("Description")
    val description: String
)
