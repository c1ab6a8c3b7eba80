/*
 * Turns a sofa content DTO and page settings into one SofaConfiguration for the product page.
 * toSofaContent reads everything from the DTO's sofaData. It builds the media list and maps the
 * content entries. It then walks each option to build its choices, selected label and thumbnail,
 * and finally picks out the multi-buy and delivery-and-returns entries by the keys in SofaFlags.
 * All state is local to one call: swatchInfo is written while fabric options are walked and read
 * when the result is built, and findSelectedLabel supplies the thumbnails for style and feet
 * options.
 */
package app.pdp.mapper

import media.MediaType
import media.MediaType.IMAGE
import media.MediaType.VIDEO
import sofa.models.OptionItem
import sofa.models.OptionSection
import sofa.models.OptionType
import sofa.models.SelectedFabric
import sofa.models.ItemDTO
import sofa.models.SelectedSwatchInformation
import sofa.models.SofaConfiguration
import sofa.models.SofaContent
import sofa.models.SofaContentDTO
import sofa.models.SofaDimensions
import sofa.models.SofaFabric
import sofa.models.SofaFeet
import sofa.models.SofaOption
import sofa.models.SofaOptions
import sofa.models.SofaSize
import sofa.models.SofaSummary
import sofa.models.Swatch

object SofaMapper {

    /**
     * Both with and let are inline, so the return at the end exits this function directly from
     * inside the nested blocks.
     */
    fun toSofaContent(sofaContentDTO: SofaContentDTO, sofaFlags: SofaFlags): SofaConfiguration {
        with(sofaContentDTO.sofaData) {
            // Every imagery entry whose key lowercases to "primaryimage" is kept as an IMAGE, in
            // source order; other keys, such as the swatch thumbnail, are ignored here.
            var imageList = mutableListOf<Pair<String, MediaType>>().apply {
                itemImagery
                    .filter { it.key.lowercase() == "primaryimage" }
                    .forEach { add(it.image to IMAGE) }
            }
            // A video is added only when the DTO names one and sofaVideoEnable is on; otherwise
            // videoUrl is null and the list holds images only.
            val videoUrl = with(properties) {
                if (videoReference.isNotEmpty() && sofaFlags.sofaVideoEnable) videoReference else null
            }
            videoUrl?.let { imageList.add(it to VIDEO) }
            // The video is appended last and then moved to the second slot, so the first image
            // stays first. Example: [A, B, C, video] has videoIndex 3 and becomes [A, video, B,
            // C]. With no images the list is just [video], its size is 1, and it is left as is.
            val videoIndex = imageList.indexOfFirst { it.second == VIDEO }
            if (videoIndex != -1 && videoIndex != 1 && imageList.size > 1) {
                imageList = imageList.toMutableList()
                val video = imageList.removeAt(videoIndex)
                imageList.add(1, video)
            }

            val dimensions = SofaDimensions(
                width = selectedItem.width, // w, h , d
                height = selectedItem.height,
                depth = selectedItem.depth
            )
            // One SofaContent per content entry, in the same order, with the entry's value
            // becoming its text.
            val info = mutableListOf<SofaContent>().apply {
                content.forEach {
                    add(
                        SofaContent(
                            key = it.key,
                            title = it.title,
                            text = it.value,
                            images = it.images,
                            links = it.links
                        )
                    )
                }
            }

            // oeOptions gets one entry per option, in option order; image collects the multi-buy
            // offer text, and swatchInfo the selected fabric swatch.
            var oeOptions = mutableListOf<SofaOptions>()
            var image = ""
            var swatchInfo: SelectedSwatchInformation? = null
            options.forEach { option ->
                val optionsSection = option.optionSections

                // hashTag must match exactly and in lower case; any other tag, such as "Fabric",
                // falls through to STYLE.
                val type =
                    when (option.hashTag) {
                     "fabric" -> OptionType.FABRIC
                     "feet" -> OptionType.FEET
                     "size" -> OptionType.SIZE
                    else -> OptionType.STYLE
                }
                // Thumbnail for this option; it stays empty unless the value branch below finds
                // one.
                var imageUrl = ""
                val sofaSize = mutableListOf<SofaSize>()
                // Items of all sections are flattened into one list, which is built for every
                // type, though only the STYLE and SIZE choices use it.
                optionsSection.forEach { section ->
                    val sofaSizeNew =
                        section.items.map { items ->
                            SofaSize(
                                name = items.title,
                                selected = items.selected,
                                price = items.price,
                                dimensions = SofaDimensions(
                                    width = items.width, // w, h , d
                                    height = items.height,
                                    depth = items.depth
                                ),
                                deliveryWeeks = items.deliveryWeeks,
                                deliveryText = items.deliveryDescription,
                                imageURL = items.imageFilename,
                                url = items.url
                            )
                        }
                    sofaSize.addAll(sofaSizeNew)
                }

                // Choices are built by type; STYLE and SIZE wrap a copy of the same flattened
                // list, while FABRIC and FEET walk the sections again.
                val option2: SofaOption =
                    when (type) {
                        OptionType.STYLE -> {
                            SofaOption.Style(
                                options = ArrayList(sofaSize)
                            )
                        }
                        OptionType.SIZE -> {
                            SofaOption.Size(
                                options = ArrayList(sofaSize)
                            )
                        }
                        OptionType.FABRIC -> {
                            val fabric = mutableListOf<SofaFabric>()
                            // Reset for each fabric option, so only the last fabric option's
                            // selection reaches the result; if that option has no selected swatch,
                            // selectedSwatch ends up null.
                            swatchInfo = null
                            optionsSection.forEach { section ->
                                section.items.forEach { items ->
                                    items.swatchGroups.forEach { group ->
                                        group.swatches.forEach { swatch ->
                                            val swatchInfo2 = Swatch(
                                                name = swatch.title,
                                                selected = swatch.selected,
                                                price = swatch.price,
                                                deliveryWeeks = swatch.deliveryWeeks,
                                                deliveryText = swatch.deliveryDescription,
                                                imageURL = swatch.imageFileName,
                                                url = swatch.url
                                            )
                                            // Each selected swatch overwrites the one before it,
                                            // so if several are selected, the last in section,
                                            // item, group and swatch order wins.
                                            if (swatch.selected) {
                                                swatchInfo = SelectedSwatchInformation(
                                                    swatch = swatchInfo2,
                                                    swatchItemNumber = selectedItem.swatchItemNumber,
                                                    swatchOptionCode = selectedItem.swatchOptionCode,
                                                    swatchGroupDescription = group.description,
                                                    swatchGroupTitle = group.title
                                                )
                                            }
                                        }
                                    }
                                }
                                // A fabric is its section (the fabric's name) with the section's items (its
                                // colours) as the choices.
                                fabric.add(SofaFabric(title = section.title, options = ArrayList(section.items)))
                            }
                            SofaOption.Fabric(
                                options = fabric
                            )
                        }
                        // Feet from all sections become one flat list that keeps each title,
                        // image, url and selected flag.
                        OptionType.FEET -> {
                            val feet = mutableListOf<SofaFeet>()
                            optionsSection.forEach { section ->
                                val listOfFeet = mutableListOf<SofaFeet>().apply {
                                    section.items.forEach {
                                        add(
                                            SofaFeet(
                                                name = it.title,
                                                imageURL = it.imageFilename,
                                                url = it.url,
                                                selected = it.selected
                                            )
                                        )
                                    }
                                }
                                feet.addAll(listOfFeet)
                            }

                            SofaOption.Feet(
                                options = ArrayList(feet)
                            )
                        }
                    }

                // Picks the label shown as selected and sets imageUrl; both come from
                // selectedItem, the imagery or the content sources, not from the choices built
                // above.
                val value = when (type) {
                    OptionType.FABRIC -> {
                        // The key match ignores case and uses the first matching entry; imageUrl
                        // stays empty if there is no such entry or its thumb is null.
                        itemImagery.find { it.key.equals(
                            "SideTabSwatchImage",
                            true
                        ) }?.imageThumb?.let { imageUrl = it }
                        // For example, fabric "Linen" and colour "Grey" give "Linen Grey".
                        selectedItem.fabric + " " + selectedItem.colour
                    }
                    OptionType.STYLE -> {
                        // Only the first section is searched; see findSelectedLabel.
                        imageUrl = findSelectedLabel(options = optionsSection)
                        selectedItem.style
                        }
                    OptionType.SIZE -> {
                        // Uses the first content source whose logicalCode is "linedrawing" in any
                        // case; without one, path is empty and the URL gets a double slash.
                        val path = contentSources.source.find {
                            it.logicalCode.equals(
                                "linedrawing", true
                            )
                        }?.path ?: ""
                        // Spaces are stripped for the file name: baseUrl B, path "p" and size "3
                        // Seater" give "B/p/3Seater.png".
                        val addressHomePage = selectedItem.size.replace(" ", "")
                        val generatedLink =
                            "${sofaFlags.sofaContentFlags.baseUrl}/$path/$addressHomePage.png"
                        imageUrl = generatedLink
                        selectedItem.size
                    }

                    OptionType.FEET -> {
                        imageUrl = findSelectedLabel(options = optionsSection)
                        selectedItem.feet
                    }
                }

                // Because each option adds exactly one entry, customizableOptions keeps the DTO's
                // option order and count.
                oeOptions.add(
                    SofaOptions(
                        title = option.displayTitle,
                        selected = value,
                        thumbnailImageUrl = imageUrl,
                        type = type,
                        choices = option2
                    )
                )
            }


            // Takes the first content entry whose key equals multiBuyOfferKey exactly, and its
            // value becomes multiBuyOfferText; with no match the text stays empty.
            sofaContentDTO.sofaData.content.find { it.key == sofaFlags.sofaContentFlags.multiBuyOfferKey }
                ?.let { image = it.value }

            // The let only rebinds selectedItem under an explicit ItemDTO type.
            selectedItem
                .let { selectedItem: ItemDTO ->

                    val optionSummary =
                        SofaSummary(
                            style = selectedItem.style,
                            size = selectedItem.size,
                            price = selectedItem.price,
                            isVatIncluded = sofaFlags.isVatIncludedEnabled,
                            vatIncludedTranslation = sofaFlags.vatIncludedTranslation,
                            deliveryText = selectedItem.deliveryDescription,
                            currencySymbol = sofaContentDTO.currency.symbol
                        )

                    // Only "&pound;" and "&amp;" are decoded, case-sensitively, and "&pound;" goes
                    // first. So "&amp;pound;" ends as the literal text "&pound;" rather than "£".
                    val productTermsContent = content.find { it.key == sofaFlags.sofaContentFlags.deliveryAndReturnsKey }?.let {
                    // Built only for the first entry whose key equals deliveryAndReturnsKey; with
                    // none, deliveryAndReturns is null.
                    SofaContent(
                        key = it.key,
                        title = it.title,
                        text = it.value.replace(
                            "&pound;",
                            "£",
                            ignoreCase = false
                        )
                            .replace("&amp;", "&", ignoreCase = false),
                        images = it.images,
                        links = it.links
                    )
                }

                    // id and itemNumber both take the selected item's number, and each list is
                    // copied into a new ArrayList. videoName takes videoReference even when
                    // sofaVideoEnable is off, while imageList holds the video only when it is on.
                    return SofaConfiguration(
                        id = selectedItem.itemNumber,
                        itemNumber = selectedItem.itemNumber,
                        imageList =  ArrayList(imageList),
                        optionCode = selectedItem.optionCode,
                        linkedItemNumber = selectedItem.linkedItemNumber,
                        linkedOptionCode = selectedItem.linkedOptionCode,
                        originUrl = currentURL,
                        summary = optionSummary,
                        dimensions = dimensions,
                        multiBuyOfferText = image,
                        customizableOptions = ArrayList(oeOptions),
                        termsAndConditions = productTerms,
                        deliveryAndReturns = productTermsContent,
                        productInfo = ArrayList(info),
                        selectedFabric = SelectedFabric(
                            selectedItem.fabric,
                            selectedItem.colour,
                            selectedItem.itemNumber
                        ),
                        selectedFeet = selectedItem.feet,
                        videoName = properties.videoReference,
                        selectedSwatch = swatchInfo
                    )
            }
        }
    }

    /**
     * Looks only at the first section and returns the imageFilename of its first selected item. It
     * returns an empty string when there are no sections, no item is selected, or that item's
     * filename is null.
     */
    private fun findSelectedLabel(options: List<OptionSection>): String {
        var selectedImageFileName: String? = null
        val activeOption = options.firstOrNull()?.let { optionSection ->
            selectedImageFileName = optionSection.items.firstOrNull { item: OptionItem -> item.selected }?.imageFilename
            selectedImageFileName
        }
        return activeOption ?: ""
    }
}
