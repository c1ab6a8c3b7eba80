/*
 * Builds GiftCardData from a catalogue gift card response by taking the first entry at every
 * nesting level down to a style, then its first sub-style and that sub-style's first colour.
 * mapToGiftCard reads the text, delivery options, excluded dates, values, image and a decoded word
 * list from those three objects. mapToDranoTo calls it on the same DTO and adds one design per
 * colour plus the shot's messages.
 */
package pdp.repo

import app.config.ImageThumbType
import app.pdp.mapper.ProductLabels
import currency.formatCurrency
import giftcard.GiftCardData
import giftcard.GiftCardDeliveryOption
import giftcard.GiftCardDesignOption
import giftcard.GiftCardDTO
import giftcard.GiftCardValue
import org.json.JSONArray

/**
 * Converts [GiftCardDTO] into domain [GiftCardData].
 */
internal fun ProductLabels.mapToGiftCard(dto: GiftCardDTO): GiftCardData {
    // If any list on the way down is empty or null, firstStyle is null, and every field built from
    // it ends up null, except the description, which becomes empty.
    val firstStyle = dto.content.departments
        .firstOrNull()
        ?.collections
        ?.firstOrNull()
        ?.stories
        ?.firstOrNull()
        ?.spreads
        ?.firstOrNull()
        ?.shots
        ?.firstOrNull()
        ?.styles
        ?.firstOrNull()
    val firstSubStyle = firstStyle?.subStyle?.firstOrNull()
    val firstColour = firstSubStyle?.colours?.firstOrNull()

    val description = firstStyle?.description ?: ""

    // The id is the priority as text, so two options with the same priority get the same id. For a
    // description of "Standard" with a charge, formattedOption is "Standard (" plus the formatted
    // charge plus ")". With no charge, it is only the description.
    val deliveryOptions = firstStyle?.deliveryOptions?.map { option ->
        GiftCardDeliveryOption(
            name = option.deliveryMethod,
            id = "${option.priority}",
            description = option.description,
            priority = option.priority,
            deliveryCharge = option.deliveryCharge,
            maxValue = option.maxValue,
            minValue = option.minValue,
            showCalendar = option.showCalendar,
            formattedOption = buildString {
                append(option.description ?: "")
                val deliveryCharge = option.deliveryCharge
                if (deliveryCharge != null) {
                    append(" (")
                    append(deliveryCharge.formatCurrency(brandName, categoryName, true))
                    append(")")
                }
            },
        )
    }

    // Null when the style or its list is absent; an empty list stays empty.
    val excludedDates = firstStyle?.excludedDeliveryDates?.map { it.excludedDate }

    val values = firstColour?.options?.map { op ->
        GiftCardValue(
            name = op.name,
            value = op.price,
            id = op.optionNumber,
        )
    }

    // Min and max are the names of the first and last options as they arrive. No sorting is done
    // here, so they depend on the response order.
    val minValue = firstColour?.options?.firstOrNull()?.name
    val maxValue = firstColour?.options?.lastOrNull()?.name

    val imageUrl = firstColour
        ?.media
        ?.mediaItems
        ?.firstOrNull()
        ?.name
        ?.let {
            // Only the first media item of the first colour gives the image; with no media,
            // imageUrl is null.
            resources.getImageUrl(ImageThumbType.GIFT_CARD, it)
        }

    var profanityWordsExclusionList: List<String> = emptyList()
    val validationString = firstStyle?.messageValidationString
    if (!validationString.isNullOrEmpty()) {
        // The validation string arrives XOR-encoded; each char is decoded with key 400
        val deobfuscated = run {
            validationString.map { chars ->
                val codePoint = chars.code xor 400
                codePoint.toChar()
            }.joinToString("")
        }
        // The decoded text must be a JSON array of strings. Any failure while parsing or reading
        // it is caught, and the list falls back to empty instead of failing the mapping.
        profanityWordsExclusionList = try {
            val jsonArray = JSONArray(deobfuscated)
            List(jsonArray.length()) { jsonArray.getString(it) }
        } catch (e: Throwable) {
            emptyList()
        }
    }

    return GiftCardData(
        itemId = firstStyle?.target,
        title = firstStyle?.name,
        description = description,
        excludedDeliveryDates = excludedDates,
        minPrice = minValue,
        maxPrice = maxValue,
        imageUrl = imageUrl,
        values = values,
        deliveryOptions = deliveryOptions,
        profanityWordsExclusionList = profanityWordsExclusionList,
    )
}

/**
 * Converts an e-voucher's [GiftCardDTO]: the gift card's fields, with each colour of the first
 * style as one design (its first image) and the shot's predefined messages.
 */
internal fun ProductLabels.mapToDranoTo(dto: GiftCardDTO): GiftCardData {
    // The same first-entry path as mapToGiftCard, stopping at the shot because the messages belong
    // to it.
    val shot = dto.content.departments.firstOrNull()?.collections?.firstOrNull()?.stories?.firstOrNull()
        ?.spreads?.firstOrNull()?.shots?.firstOrNull()
    // Every colour of the first sub-style becomes a design, not just the first colour.
    val designs = shot?.styles?.firstOrNull()?.subStyle?.firstOrNull()?.colours?.map { colour ->
        val image = colour.media.mediaItems.firstOrNull()?.name ?: colour.itemNumber
        // The item number serves as both name and id. It also stands in for the image name when
        // the colour has no media.
        GiftCardDesignOption(colour.itemNumber, colour.itemNumber, resources.getImageUrl(ImageThumbType.GIFT_CARD, image))
    }
    // copy keeps every field from mapToGiftCard and replaces only the designs and the predefined
    // messages.
    return mapToGiftCard(dto).copy(cardOptions = designs, predefinedMessages = shot?.messages)
}
