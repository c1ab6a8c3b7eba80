/*
 * Turns a fetched Product and its per-option stock entries into one StyleConfiguration for the
 * product detail screen. The only method, getProductDetails, reads the style and its item and
 * builds each output field in turn: reordered media, formatted prices, fit and colour choices,
 * size options, cleaned description texts, coordinated items, price history, promotions and
 * grouped split sizes. Size options and split sizes both join three sources by option number: the
 * item's options, the price options and the supplied stock entries. Money is formatted through the
 * injected NumberFormatter. A care and fabric feature flag decides whether washing and composition
 * text appear among the descriptions.
 */
package app.productdata.mappers

import app.evvoro.api.FeatureFlags
import app.evvoro.api.NumberFormatter
import app.size.SizeItem
import app.size.StockOption
import com.lansano.otpublishers.headless.UI.UIProperty.l_2
import product.markdown.MarkdownType
import media.MediaType
import pricing.local.Color
import pricing.local.Coord
import pricing.local.Fit
import pricing.local.Item
import pricing.local.Media
import pricing.local.PriceHistoryData
import pricing.local.StyleConfiguration
import product.models.CategoryLink
import product.models.Product
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.regex.Pattern

/**
 * Keeps no fields beyond its three collaborators, so each call builds its result from its
 * arguments and what those collaborators return.
 */
class ProductDetailMapper(
    private val priceFormatter: NumberFormatter,
    private val productInfoHelper: ProductDetailsMapper,
    private val featureFlags: FeatureFlags
) : ProductDetailsSource {

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override suspend fun getProductDetails(product: Product, stylesList: List<StockOption>): StyleConfiguration {
        // Read once per call with false as the fallback. When true, washing instructions and
        // composition are left out of otherDescriptions, though they are still returned in their
        // own fields.
        val pdpCareFabricFlag = featureFlags.getBoolean("app.pdpcareandfabricsection.is-enabled", false)
        val coreData = product.data
        val coreStyle = coreData.style
        // Media
        val media = coreStyle.item.media.map {
            Media(
                id = it.id.orEmpty(),
                name = it.name.orEmpty(),
                type = MediaType.all().find { type -> type.value == it.type.orEmpty() } ?: MediaType.UNKNOWN
            )
        }.toMutableList()
        // Moves the first video into the second slot so it shows right after the lead image. For
        // example [a, b, c, video] becomes [a, video, b, c], and [video, a, b] becomes [a, video,
        // b]. Nothing moves if there is no video, if it is already second, or if the list holds a
        // single entry.
        val indexOfFirstVideo = media.indexOfFirst { it.type == MediaType.VIDEO }
        if (indexOfFirstVideo != -1 && indexOfFirstVideo != 1 && media.size > 1) {
            val video = media[indexOfFirstVideo]
            media.removeAt(indexOfFirstVideo)
            media.add(1, video)
        }
        val orderedMedia = media.toList()
        val item = coreStyle.item
        val productTitle = item.itemTitle.orEmpty()
        val productName = coreStyle.productName.orEmpty()
        // A missing price or maxPrice is formatted as 0.0 rather than left empty.
        var initialPrice = priceFormatter.formatValue(item.price?.price?.maxPrice ?: 0.0)
        var priceList = item.price?.options?.map {
            pricing.local.Price(priceFormatter.formatValue(it.price), it.optionNumber)
        }.orEmpty()
        var rating = item.itemReviewSummary?.overallRating ?: 0.0
        var totalReviews = item.itemReviewSummary?.totalReviewCount ?: 0
        // Item number with a dash after the third character, e.g. "123-456"
        val formattedItemNum = item.itemNumber.takeIf { it.length > 3 }?.let {
            StringBuilder(it).insert(3, "-").toString()
        } ?: item.itemNumber
        val itemNum = item.itemNumber
        val sizeSuggestion = item.taglineSizeSuggestion
        val productFit = item.fit
        val productColour = item.colour
        // Fit groups with no items are dropped, because their first item supplies the item number
        // that identifies the fit. Colours are lowercased here but not in colorOption below.
        val fitList = item.fits.takeIf { it.isNotEmpty() }?.mapNotNull { fit ->
            //Group appeared in product detail
            val firstOption = fit.items.firstOrNull() ?: return@mapNotNull null
            Fit(
                firstOption.itemNumber,
                fit.inStock,
                fit.items.map { it.colour.lowercase() },
                fit.name
            )
        }.orEmpty()
        // Lists the colours of the fit group that contains the current item number. The result is
        // empty when the item number is empty or no group contains it. The item's inStock value
        // fills two Color arguments.
        val colorOption = itemNum?.takeIf { it.isNotEmpty() }?.let {
            coreStyle.item.fits.find { it.items.any { it.itemNumber == itemNum } }?.items?.map {
                Color(it.itemNumber, it.heroImage?.name, it.inStock, it.inStock, it.colour)
            }
        }.orEmpty()
        var sizeList = coreStyle.item.options
        val isSplitSizeShowPriceRange = coreStyle.item.price?.price?.let { l_2.d(it) } ?: false
        val quantityPerPack = coreStyle.item.packQuantity
        val optionPriceList = coreStyle.item.price?.options.orEmpty()
        //re-format `sizeDetails` to map to sizes in `sizeList` by their optionNumber
        val priceMapByNumber = optionPriceList.filter { !it.optionNumber.isNullOrBlank() }.associateBy { it.optionNumber }
        // associateBy keeps the last entry for a repeated key, so duplicate option ids or option
        // numbers resolve to the later entry.
        val sizeDetailsMapByNumber = stylesList.filter { !it.optionId.isNullOrBlank() }.associateBy { it.optionId }
        val sizeListResult = sizeList.mapNotNull { option ->
            val optionNumber = option.number.takeIf { !it.isNullOrBlank() } ?: return@mapNotNull null
            val sizeName = option.displaySize.takeIf { !it.isNullOrBlank() } ?: return@mapNotNull null
            val priceOption = optionNumber?.run(priceMapByNumber::get)
            val sizeDetail = optionNumber?.run(sizeDetailsMapByNumber::get)
            val markdownType = priceOption?.markdownTypeV2
            // Only markdown types P and T, in any case, mark a size as a sale item. An untrimmed
            // value such as " P" does not match.
            val isSaleItem = markdownType.equals("P", true) || markdownType.equals("T", true)
            // The stock entry is copied with its message cleared and hidden, so size rows never
            // show the stock message that came with it.
            val updatedSizeDetail = sizeDetail?.copy(
                showMessage = false,
                stockMessage = null,
                isSaleItem = isSaleItem
            )
            // With no matching price option the size still appears, priced "0", with plain price
            // 0.0 and its price hidden.
            if (priceOption == null) {
                SizeItem(
                    optionNumber!!,
                    sizeName!!,
                    "0",
                    0.0,
                    false,
                    updatedSizeDetail,
                    false,
                    null
                )
            } else {
                val priceValue = priceOption.price
                val displayPrice = priceFormatter.formatValue(priceValue)
                // Per-item price for multipacks, computed only for a pack quantity above one and a
                // positive price. Going through the double's string form into BigDecimal rounds
                // the decimal shown, not the binary value. For example 10.0 over a pack of 3 gives
                // 3.333…, rounded half-even to 3.33.
                val wasPrice = if (quantityPerPack != null && quantityPerPack > 1 && priceValue > 0) {
                    val price = BigDecimal((priceValue / quantityPerPack).toString()).setScale(2, RoundingMode.HALF_EVEN).toDouble()
                    val rr = priceFormatter.formatValue(price)
                    rr
                } else {
                    null
                }
                SizeItem(
                    id = optionNumber!!,
                    name = sizeName!!,
                    price = displayPrice,
                    plainPrice = priceValue,
                    showPrice = isSplitSizeShowPriceRange,
                    stockOption = updatedSizeDetail,
                    pricePerItem = wasPrice
                )
            }
        }

        val itemDescription = item.itemDescription
        // A blank tone of voice on the item description falls back to the style's, then to an
        // empty string.
        val toneOfVoice = itemDescription?.toneOfVoice.takeIf { !it.isNullOrBlank() } ?: coreStyle.toneOfVoice.orEmpty()
        val links = item.links
        val logos = item.logos
        // Only warnings whose image code is one of these two values are kept, and only their
        // descriptions are passed on.
        val legalWarnings = item.legalWarnings.filter { it.image == "AGE18" || it.image == "OFFWE" }.map { it.description }
        val descriptionList = itemDescription?.let { desc ->
            val measurementDescription = desc.measurements.takeIf { it.isNotEmpty() }?.mapNotNull { measurement ->
                val name = measurement.name.takeIf { !it.isNullOrBlank() }
                // Each unit becomes its non-blank type, value and name joined by spaces, and a
                // unit with none of these is skipped. For example, units W 30 cm and H 40 cm under
                // the name Size give "Size W 30 cm x H 40 cm". A measurement with no usable unit
                // is dropped.
                val unitLines = measurement.units.mapNotNull { unit ->
                    val type = unit.type.takeIf { !it.isNullOrBlank() }
                    val value = unit.value.takeIf { !it.isNullOrBlank() }
                    val unitName = unit.name.takeIf { !it.isNullOrBlank() }
                    listOfNotNull(type, value, unitName).joinToString(" ").takeIf { it.isNotBlank() }
                }
                val unitsText = unitLines.takeIf { it.isNotEmpty() }?.joinToString(" x ")
                if (unitsText != null) listOfNotNull(name, unitsText).joinToString(" ") else null
            }?.joinToString("\n")?.takeIf { it.isNotBlank() }
            // Replacements run in list order and ignore case, so "&amp;" is handled before "&amp"
            // and leaves no stray semicolon. Entities are decoded before the tag patterns run, so
            // escaped markup such as "&lt;b&gt;" turns into a real tag and is then stripped.
            val replacementPair = listOf( Pair("&;", "&"),
                Pair("&amp;", "&"),
                Pair("&amp", "&"),
                Pair("&nbsp;", "\u00A0"),
                Pair("&;nbsp;", "\u00A0"),
                Pair("-->", ""),
                Pair("&#39;", "'"),
                Pair("&lt;", "<"),
                Pair("&gt;", ">"),
                Pair("&quot;", "\""),
                Pair("<!--", ""))
            // Case-insensitive matching with Unicode case folding, so tags such as <P> or <Br/>
            // are matched like their lowercase forms.
            val patternFlags = RegexOption.IGNORE_CASE.value or Pattern.UNICODE_CASE
            // Text blocks appear in this fixed order, and null or blank ones are left out. Product
            // information lines are merged into one block separated by newlines.
            val listData = listOf(
                measurementDescription,
                if (pdpCareFabricFlag) null else desc.washingInstructions,
                if (pdpCareFabricFlag) null else desc.composition,
                desc.countryOfOrigin,
                desc.productInformation.joinToString("\n")
            ).filterNotNull().filter { it.isNotBlank() }
            listData.map { data ->
                val string = replacementPair.fold(data) { value, (oldChar, newChar) ->
                    value.replace(oldChar, newChar, true)
                }
                // The tag patterns run in this order. <br> directly before </li> is removed before
                // other <br> tags become newlines, list items become a newline, tab and bullet,
                // and any tag still left is stripped last. For example "<ul><li>Cotton</li></ul>"
                // becomes "\n\t• Cotton\n\n", which the final trim reduces to "• Cotton".
                val beg = Pattern.compile("<p[^>]*>", patternFlags).matcher(string).replaceAll("")
                val mid = Pattern.compile("</p>", patternFlags).matcher(beg).replaceAll("\n")
                val liEnd = Pattern.compile("<br[^>]*></li>", patternFlags).matcher(mid).replaceAll("")
                val ul = Pattern.compile("<ul[^>]*>", patternFlags).matcher(liEnd).replaceAll("")
                val end = Pattern.compile("</ul>", patternFlags).matcher(ul).replaceAll("\n\n")
                val start = Pattern.compile("<li[^>]*>", patternFlags).matcher(end).replaceAll("\n\t\u2022 ")
                val line = Pattern.compile("</li>", patternFlags).matcher(start).replaceAll("")
                val breakTag = Pattern.compile("<br[^>]*>", patternFlags).matcher(line).replaceAll("\n")
                val strong = Pattern.compile("</?strong[^>]*>", patternFlags).matcher(breakTag).replaceAll("")
                val div = Pattern.compile("</?div[^>]*>", patternFlags).matcher(strong).replaceAll("\n")
                val aline = Pattern.compile("</?a[^>]*>", patternFlags).matcher(div).replaceAll("")
                val em = Pattern.compile("</?em[^>]*>", patternFlags).matcher(aline).replaceAll("")
                val spanTag = Pattern.compile("<[^>]*>", patternFlags).matcher(em).replaceAll("")
                spanTag.trim()
            }
        }.orEmpty()
        // Coords are ordered by SortOrderComparator before mapping, so the output keeps that
        // order. A missing inStock counts as false and fills both flags that follow the category.
        val coordsList = coreStyle.coords.sortedWith(SortOrderComparator()).map { coord ->
            val coordStylename = coord.styleNumber.orEmpty()
            val category = coord.category.orEmpty()
            val isPrimary = coord.inStock ?: false
            val tradableItems = coord.tradableItems.map { onePossibleCoord ->
                Item(onePossibleCoord.itemNumber, onePossibleCoord.colour ?: "", onePossibleCoord.fit ?: "", onePossibleCoord.inStock ?: false)
            }
            Coord(coordStylename, category, isPrimary, isPrimary, false, tradableItems)
        }
        val productPrice = productInfoHelper.mapProductDetails(product = product)
        val currencyCode = coreStyle.item.price?.currencyCode.orEmpty()
        // Supported means the template type is one of these five values in any case. A missing
        // template type is never supported.
        val isFashionOrBeauty = coreStyle.templateType?.let {
            it.equals("fashion", true) || it.equals("beauty", true) || it.equals("verticalStyleWith", true) ||
                it.equals("M2M", true) || it.equals("personalisedGift", true)
        } ?: false
        val isBeauty = coreStyle.templateType?.equals("beauty", true) ?: false
        val brand = coreStyle.brand
        val productCategory = coreStyle.category
        val templateType = coreStyle.templateType
        val department = coreStyle.department
        // Only the M2M and personalisedGift templates count as personalised, so these two are also
        // inside isFashionOrBeauty.
        val enableM2MFulfillment = templateType != null && (templateType.equals("M2M", true) ||
            templateType.equals("personalisedGift", true))
        val chain = item.chain
        val fulfilmentType = item.fulfilmentType
        val bannerFragmentId = coreStyle.item.price?.bannerFragmentId.orEmpty()
        val priceHistoryList = coreStyle.item.price?.priceHistory?.map {
            // datePoint must parse as a zoned ISO date-time. A value that does not parse throws
            // DateTimeParseException and aborts the whole mapping. The display form is the full
            // English month name followed by the four-digit year.
            val displayDate = ZonedDateTime.parse(it.datePoint).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH))
            val priceRange = priceFormatter.formatRange(it.minPrice, it.maxPrice)
            PriceHistoryData(displayDate, priceRange)
        }
        val personalisedGiftTheme = coreStyle.item.personalisedGiftTheme
        // For each multibuy, its description comes first and then its terms, skipping blank ones,
        // all flattened into one list.
        val promotionMessage = item.multiBuys.flatMap {
            listOfNotNull(
                it.description.takeIf { !it.isNullOrBlank() },
                it.termsAndConditions.takeIf { string -> !string.isNullOrBlank() }
            )
        }
        val styleNumber = coreStyle.styleNumber

        val promoList = product.data.style.item.options
        // A category link is kept only when both its text and url are non-blank.
        val categories = coreStyle.productMetadata?.categoryLinks.takeIf { !it.isNullOrEmpty() }?.mapNotNull {
            val text = it.text.takeIf { text -> !text.isNullOrBlank() }
            val url = it.url.takeIf { url -> !url.isNullOrBlank() }
            if (text != null && url != null) CategoryLink(text, url) else null
        }.orEmpty()
        // The banner uses the first price option with a non-blank markdown type, trimmed and
        // uppercased, so " c " becomes "C".
        val priceBanner = optionPriceList.firstNotNullOfOrNull {
            it.markdownTypeV2.takeIf { !it.isNullOrBlank() }?.trim()?.uppercase()
        }
        // Within this method the name resolves to this local function, so the call below maps the
        // flag. S gives Sale, T and P give BrandedMarkdown, C gives Clearance, and anything else,
        // including null, gives None.
        fun MarkdownType(priceFlag: String?): MarkdownType {
            return when (priceFlag) {
                "S" -> MarkdownType.Sale
                "T" -> MarkdownType.BrandedMarkdown
                "P" -> MarkdownType.BrandedMarkdown
                "C" -> MarkdownType.Clearance
                else -> MarkdownType.None
            }
        }
        val markdownStatus = MarkdownType(priceBanner)
        var splitSizeMap: LinkedHashMap<String, Map<String, List<SizeItem>>> = linkedMapOf()

        // Create lookup maps for quick access
        val promoListByNumber = promoList.associateBy { it.number }
        val priceMapByNumberExtended = optionPriceList.filter { !it.optionNumber.isNullOrBlank() }.associateBy { it.optionNumber }
        val sizeDetailsMapByNumberExtended = stylesList.filter { !it.optionId.isNullOrBlank() }.associateBy { it.optionId }

        // Builds an ordered map from split-size group to size name to the size items for that
        // pair. For each size name in a group, every option whose splitSizes holds that exact
        // group and size pair contributes one item. A group with a null size list still gets an
        // entry, holding an empty map.
        coreStyle.item.orderedSplitSizes.forEach { (key, value) ->
            val groupSizeMap = linkedMapOf<String, MutableList<SizeItem>>()
            value?.forEach { inner ->
                // Find all matching options for this group/size combination
                promoListByNumber
                    .values
                    .filter { it.splitSize?.splitSizes?.any { splitSize -> splitSize.key == key && splitSize.value == inner } == true }
                    .forEach { integer ->
                        // Use pre-built maps
                        val optionNumber = integer.number ?: return@forEach
                        val matchingPrice = priceMapByNumberExtended[optionNumber]
                        val matchingDetail = sizeDetailsMapByNumberExtended[optionNumber]
                        val markdownType = matchingPrice?.markdownTypeV2
                        val isSaleItem = markdownType.equals("P", true) || markdownType.equals("T", true)
                        val stockAcknowledgement = matchingDetail?.copy(
                            showMessage = false,
                            stockMessage = null,
                            isSaleItem = isSaleItem
                        )
                        val sizeItem = SizeItem(
                            id = optionNumber,
                            name = inner,
                            price = matchingPrice?.price?.let { price ->
                                priceFormatter.formatValue(price)
                            } ?: "0",
                            plainPrice = matchingPrice?.price ?: 0.0,
                            showPrice = isSplitSizeShowPriceRange && matchingPrice != null,
                            stockOption = stockAcknowledgement,
                            pricePerItem = null
                        )
                        // Several options can share a size name within a group, so each name maps
                        // to a list that keeps the options' iteration order.
                        groupSizeMap.getOrPut(inner) { mutableListOf() }.add(sizeItem)
                    }
            }
            splitSizeMap[key] = groupSizeMap
        }

        val composition = itemDescription?.composition
        val washingInstructions = itemDescription?.washingInstructions
        val flags = product.data.style.productMetadata?.featureFlags
        // This is the item-level price per item from the price data, not the per-size value
        // computed from packQuantity above.
        val pricePerItem = item.price?.pricePerItem
        return StyleConfiguration(
            imageList = orderedMedia,
            title = productTitle,
            productName = productName,
            formattedPrice = initialPrice,
            priceOptions = priceList,
            pricing = productPrice,
            rating = rating,
            reviewCount = totalReviews,
            itemNumber = itemNum,
            formattedItemNumber = formattedItemNum,
            fitName = productFit,
            colorName = productColour,
            htmlDescription = toneOfVoice,
            fitOptions = fitList,
            taglineSizing = sizeSuggestion,
            colorOptions = colorOption,
            coords = coordsList,
            sizeOptions = sizeListResult,
            links = links,
            logos = logos,
            legalWarning = legalWarnings,
            otherDescriptions = descriptionList,
            currencyCode = currencyCode,
            isSupported = isFashionOrBeauty,
            isBeauty = isBeauty,
            brand = brand,
            category = productCategory,
            templateType = templateType,
            department = department,
            isPersonalised = enableM2MFulfillment,
            chain = chain,
            fulfilmentType = fulfilmentType,
            bannerFragmentId = bannerFragmentId,
            priceHistory = priceHistoryList,
            personalisedGiftTheme = personalisedGiftTheme,
            multiBuyOffers = promotionMessage,
            styleNumber = styleNumber,
            categoryLinks = categories,
            markdownStyleV2 = markdownStatus,
            splitSizesMap = splitSizeMap,
            composition = composition,
            washingInstructions = washingInstructions,
            featureFlags = flags,
            pricePerItem = pricePerItem,
            packQuantity = quantityPerPack
        )
    }
}
