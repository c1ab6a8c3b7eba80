package app.pdp.mapper

import media.MediaType
import media.MediaType.IMAGE
import media.MediaType.VIDEO
import sofa.models.Item
import sofa.models.OptionSection
import sofa.models.OptionType
import sofa.models.SelectedFabric
import sofa.models.SelectedItem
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
import sofa.models.SwatchGroup

object SofaMapper {

    fun toSofaContent(sofaContentDTO: SofaContentDTO, sofaFlags: SofaFlags): SofaConfiguration {
        with(sofaContentDTO.sofaData) {
            // Only imagery whose key is "primaryImage" in any letter case is kept, in source
            // order; every other key is dropped.
            var imageList = mutableListOf<Pair<String, MediaType>>().apply {
                itemImagery
                    .filter { it.key.lowercase() == "primaryimage" }
                    .forEach { add(it.image to IMAGE) }
            }
            val videoUrl = with(properties) {
                // The video is added only when the reference is non-empty and sofaVideoEnable is
                // on, and it is always appended after the images.
                if (videoReference.isNotEmpty() && sofaFlags.sofaVideoEnable) videoReference else null
            }
            videoUrl?.let { imageList.add(it to VIDEO) }
            // Moves the video to the second slot so the first primary image stays first. For
            // example, [a, b, c, video] becomes [a, video, b, c]. With one image the video is
            // already at index 1, and a lone video is left as it is.
            val videoIndex = imageList.indexOfFirst { it.second == VIDEO }
            if (videoIndex != -1 && videoIndex != 1 && imageList.size > 1) {
                // Works on a fresh mutable copy before removing and reinserting the video.
                imageList = imageList.toMutableList()
                val video = imageList.removeAt(videoIndex)
                imageList.add(1, video)
            }

            // The source's depth is stored as length, here and for every size below.
            val dimensions = SofaDimensions(
                width = selectedItem.width, // w, h , d
                height = selectedItem.height,
                length = selectedItem.depth
            )
            val info = mutableListOf<SofaContent>().apply {
                content.forEach {
                    add(
                        SofaContent(
                            key = it.key,
                            title = it.title,
                            value = it.value,
                            images = it.images,
                            links = it.links
                        )
                    )
                }
            }

            // Gets one entry per option, in the order the options arrive.
            var oeOptions = mutableListOf<SofaOptions>()
            var image = ""
            var swatchInfo: SelectedSwatchInformation? = null
            options.forEach { option ->
                val optionsSection = option.optionSections

                // Tags are matched exactly and case-sensitively, and any unrecognised tag is
                // treated as STYLE.
                val type =
                    when (option.hashTag) {
                     "fabric" -> OptionType.FABRIC
                     "feet" -> OptionType.FEET
                     "size" -> OptionType.SIZE
                    else -> OptionType.STYLE
                }
                // Stays empty unless the branch for the option's type below finds an image.
                var imageUrl = ""
                val sofaSize = mutableListOf<SofaSize>()
                optionsSection.forEach { section ->
                    val sofaSizeNew =
                        section.items.map { items ->
                            SofaSize(
                                size = items.title,
                                selected = items.selected,
                                price = items.price,
                                dimensions = SofaDimensions(
                                    width = items.width, // w, h , d
                                    height = items.height,
                                    length = items.depth
                                ),
                                deliveryWeeks = items.deliveryWeeks,
                                deliveryDescription = items.deliveryDescription,
                                itemNumber = items.imageFilename,
                                imageUrl = items.url
                            )
                        }
                    // Sizes from all sections are flattened into one list in section order.
                    sofaSize.addAll(sofaSizeNew)
                }

                val option2: SofaOption =
                    when (type) {
                        OptionType.STYLE -> {
                            SofaOption.Style(
                                sizes = sofaSize
                            )
                        }
                        OptionType.SIZE -> {
                            SofaOption.Size2(
                                sizes = sofaSize
                            )
                        }
                        OptionType.FABRIC -> {
                            val fabric = mutableListOf<SofaFabric>()
                            // Reset on each fabric option, so only the last fabric option's
                            // selection survives, and one with no selected swatch leaves it null.
                            // Within an option, the last selected swatch across sections, items
                            // and groups wins.
                            swatchInfo = null
                            optionsSection.forEach { section ->
                                val listOfFabric = mutableListOf<SofaFabric>().apply {
                                    section.items.forEach { items ->
                                        val group =
                                            items.swatchGroups.map { group ->
                                                val swatches = group.swatches.map { swatch ->
                                                    val swatchInfo2 = Swatch(
                                                        description = swatch.title,
                                                        selected = swatch.selected,
                                                        price = swatch.price,
                                                        deliveryWeeks = swatch.deliveryWeeks,
                                                        deliveryDescription = swatch.deliveryDescription,
                                                        itemNumber = swatch.imageFileName,
                                                        swatchImageUrl = swatch.url
                                                    )
                                                    if (swatch.selected) {
                                                        swatchInfo = SelectedSwatchInformation(
                                                            swatchInformation = swatchInfo2,
                                                            selectedItemNumber = selectedItem.swatchItemNumber,
                                                            selectedOptionCode = selectedItem.swatchOptionCode,
                                                            swatchGroupDescription = group.description,
                                                            swatchGroupName = group.title
                                                        )
                                                    }
                                                    swatchInfo2
                                                }
                                                // The group title is stored as description and the
                                                // group's description as groupDescription.
                                                SwatchGroup(
                                                    description = group.title,
                                                    material = group.compositionString ?: group.material,
                                                    price = group.price,
                                                    swatches = swatches,
                                                    groupDescription = group.description
                                                )
                                            }

                                        add(
                                            element = SofaFabric(
                                                description = items.title,
                                                swatches = group
                                            )
                                        )
                                    }
                                }
                                fabric.addAll(listOfFabric)
                            }
                            SofaOption.Fabric(
                                fabrics = fabric
                            )
                        }
                        OptionType.FEET -> {
                            val feet = mutableListOf<SofaFeet>()
                            optionsSection.forEach { section ->
                                val listOfFeet = mutableListOf<SofaFeet>().apply {
                                    section.items.forEach {
                                        add(
                                            SofaFeet(
                                                style = it.title,
                                                imageFileName = it.imageFilename,
                                                imageUrl = it.url,
                                                selected = it.selected
                                            )
                                        )
                                    }
                                }
                                feet.addAll(listOfFeet)
                            }

                            SofaOption.Feet(
                                feet = feet
                            )
                        }
                    }

                val value = when (type) {
                    OptionType.FABRIC -> {
                        // The key match ignores case and takes the thumbnail. With no match the
                        // image URL stays empty.
                        itemImagery.find { it.key.equals(
                            "SideTabSwatchImage",
                            true
                        ) }?.imageThumb?.let { imageUrl = it }
                        selectedItem.fabric + " " + selectedItem.colour
                    }
                    OptionType.STYLE -> {
                        // Only the first section is searched for a selected item.
                        imageUrl = findSelectedLabel(options = optionsSection)
                        selectedItem.style
                        }
                    OptionType.SIZE -> {
                        // With no "linedrawing" source the path is empty, giving two consecutive
                        // slashes in the link.
                        val path = contentSources.sources.find {
                            it.logicalCode.equals(
                                "linedrawing", true
                            )
                        }?.path ?: ""
                        // Only spaces are removed. For example, baseUrl B, path P and size "3
                        // Seater" give "B/P/3Seater.png".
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

                oeOptions.add(
                    SofaOptions(
                        title = option.displayTitle,
                        selectedOptionInfo = value,
                        imageVisualizerUri = imageUrl,
                        itemNumber = type,
                        optionChoices = option2
                    )
                )
            }


            // image stays empty when no content entry has the multi-buy key.
            sofaContentDTO.sofaData.content.find { it.key == sofaFlags.sofaContentFlags.multiBuyOfferKey }
                ?.let { image = it.value }

            selectedItem
                .let { selectedItem: SelectedItem ->

                    val optionSummary =
                        SofaSummary(
                            itemLabel = selectedItem.style,
                            itemSize = selectedItem.size,
                            price = selectedItem.price,
                            isIncludeVat = sofaFlags.isVatIncludedEnabled,
                            vatTranslation = sofaFlags.vatIncludedTranslation,
                            deliveryDescription = selectedItem.deliveryDescription,
                            currency = sofaContentDTO.currency.currencySymbol
                        )

                    // Only "&pound;" and "&amp;" are decoded, case-sensitively, and "&pound;" goes
                    // first. So "&amp;pound;" ends as the literal text "&pound;" rather than "£".
                    val productTermsContent = content.find { it.key == sofaFlags.sofaContentFlags.deliveryAndReturnsKey }?.let {
                    SofaContent(
                        key = it.key,
                        title = it.title,
                        value = it.value.replace(
                            "&pound;",
                            "£",
                            ignoreCase = false
                        )
                            .replace("&amp;", "&", ignoreCase = false),
                        images = it.images,
                        links = it.links
                    )
                }

                    // Returns from inside let and with. videoUrl reads videoReference directly, so
                    // it is set even when sofaVideoEnable is off and the video is absent from
                    // imageUrl.
                    return SofaConfiguration(
                        itemNumber = selectedItem.itemNumber,
                        productImageN = selectedItem.itemNumber,
                        imageUrl =  imageList,
                        optionCode = selectedItem.optionCode,
                        linkedItemNumber = selectedItem.linkedItemNumber,
                        linkedOptionCode = selectedItem.linkedOptionCode,
                        currentUrl = currentUrl,
                        sofaSummary = optionSummary,
                        dimensions = dimensions,
                        image = image,
                        options = oeOptions,
                        productTerms = productTerms,
                        termsAndConditions = productTermsContent,
                        contentInfo = info,
                        selectedFabricInfo = SelectedFabric(
                            selectedItem.fabric,
                            selectedItem.colour,
                            selectedItem.itemNumber
                        ),
                        selectedFeetInfo = selectedItem.feet,
                        videoUrl = properties.videoReference,
                        selectedSwatchInformation = swatchInfo
                    )
            }
        }
    }

    /**
     * Returns the image filename of the first selected item in the first section. It returns an
     * empty string when there are no sections, no item is selected, or the filename is null.
     */
    private fun findSelectedLabel(options: List<OptionSection>): String {
        var selectedImageFileName: String? = null
        val activeOption = options.firstOrNull()?.let { optionSection ->
            selectedImageFileName = optionSection.items.firstOrNull { item: Item -> item.selected }?.imageFilename
            selectedImageFileName
        }
        return activeOption ?: ""
    }
}
