/*
 * Turns a gift card DTO into GiftCardData by reading only the first entry at each level:
 * department, collection, story, spread, shot, style, sub-style and colour. The shot's messages
 * are split by title, compared without case, into information text, delivery text and the
 * remaining terms. Image URLs pass through the product labels' resources with the gift card thumb
 * type. Because the mapper is a function type, it can be passed wherever a (GiftCardDto) ->
 * GiftCardData is expected.
 */
package pdp.repo

import giftcard.GiftCardDto
import giftcard.GiftCardData
import giftcard.GiftCardDesignOption
import giftcard.GiftCardValue
import images.ImageThumb.ImageThumbType
import app.pdp.mapper.ProductLabels

public class GiftCardContentMapper(private val productLabels:ProductLabels) : (GiftCardDto) -> GiftCardData {
    override fun invoke(giftCardDto: GiftCardDto): GiftCardData {

        val urlBuilder = productLabels.resources

        val department = giftCardDto.content.departments.firstOrNull()
        val shot = department?.collections?.firstOrNull()?.stories?.firstOrNull()?.spreads?.firstOrNull()?.shots?.firstOrNull()

        val style = giftCardDto.content.departments.firstOrNull()?.collections?.firstOrNull()?.stories?.firstOrNull()?.spreads?.firstOrNull()?.shots?.firstOrNull()?.style?.firstOrNull()
        val subStyle = style?.subStyles?.firstOrNull()

        val colour = subStyle?.colours?.firstOrNull()

        // If several messages share a title, the first one wins. A missing shot or message gives
        // an empty string rather than null.
        val description = shot?.messages?.firstOrNull { it.title.equals("Information", ignoreCase = true) }?.description ?: ""
        val deliveryDescription = shot?.messages?.firstOrNull { it.title.equals("Delivery", ignoreCase = true) }?.description ?: ""
        // Messages titled Information or Delivery, or with a blank body, are left out of the
        // terms. A missing shot yields null, not an empty list.
        val message = shot?.messages?.filter { !it.title.equals("Information", ignoreCase = true) && !it.title.equals("Delivery", ignoreCase = true) && !it.body.isBlank() }
        // The minimum and maximum are the first and last option names, so they depend on option
        // order. In designOptions, a colour with no media items is skipped.
        return GiftCardData(
            id = style?.apiUrl,
            name = style?.name,
            description = description,
            deliveryDescription= deliveryDescription,
            minimumValue = colour?.options?.firstOrNull()?.name,
            maximumValue = colour?.options?.lastOrNull()?.name,
            value = colour?.media?.mediaItems?.firstOrNull()?.url?.let { urlBuilder.imageUrl(ImageThumbType.GIFT_CARD, it) },
            designOptions = style?.subStyles?.firstOrNull()?.colours?.mapNotNull { item -> item.media.mediaItems.firstOrNull()?.url?.let { url -> GiftCardDesignOption(styleId = style.name, id = item.id, url = urlBuilder.imageUrl(ImageThumbType.GIFT_CARD, url)) } },
            values = colour?.options?.map { option -> GiftCardValue(amount = option.name, price = option.price, optionNumber = option.optionNumber) },
            termsAndConditions = message
        )
    }
}
