/*
 * Turns a CMS response and its placement contents into a ContentPage of ContentModule values,
 * turning each CmsItem into a Teaser along the way. mapResponse is the entry point. It installs a
 * shared contentId-to-item map on the mapper, swaps placement contents for entries found in the
 * personalised-placements map, and then calls mapContent for each content. mapContent dispatches
 * on the content's runtime type, maps each collection item through mapItem or through a cached
 * item from the shared map, and picks a module by viewtype from the resulting teasers. Rule masIds
 * met while mapping item-level personalised content are appended to one segments list, which
 * mapResponse groups into AudienceSegment values once every placement is mapped.
 */
package app.cms.mapper

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParamKey
import cms.dto.CmsCollectionContent
import cms.dto.CmsExternalContentPlaceholderDTO
import app.cms.dto.CmsExternalContentTypeDTO
import cms.dto.CmsItem
import cms.dto.CmsResponseDTO
import cms.dto.CmsUnknownPlacementContentDTO
import cms.dto.ModuleType
import cms.dto.PersonalisedContentDto
import cms.dto.PlacementContent
import app.cms.modules.AccordionBannerModule
import app.cms.modules.AccordionTextAlignment
import app.cms.modules.BrandsAnimatorModule
import app.cms.modules.ButtonListModule
import app.cms.modules.ContentModule
import app.cms.modules.ContentPlacement
import app.cms.modules.ExternalContentModule
import app.cms.modules.ExternalContentType
import app.cms.modules.ListLayout
import app.cms.modules.MultiCarouselModule
import app.cms.modules.MultiTeaserModule
import app.cms.modules.NoModule
import app.cms.modules.Orientation
import app.cms.modules.StackType
import app.cms.modules.Teaser
import app.cms.modules.Teaser.ButtonTeaser
import app.cms.modules.Teaser.NoTeaser
import app.cms.modules.Teaser.PictureTeaser
import app.cms.modules.Teaser.TextTeaser
import app.cms.modules.Teaser.VideoTeaser
import app.cms.modules.TextStyle
import content.model.AudienceSegment
import content.model.ContentPage
import cms.style.ContentStyleMapper
import cms.style.StyleParsers
import cms.style.TextStyleFactory
import cms.style.TextStyleFactory.Companion.toAbsoluteUrl
import cms.style.TextStyleFactory.Companion.toStringPairs
import app.logging.AppLogger
import parsing.BooleanParser

/**
 * Holds the style helpers used while mapping. contentUtils builds teaser text styles, button
 * styles and alignment codes in mapItem. moduleFactory receives collections that have no viewtype
 * and MultiTeaserV3 collections whose teasers are all text teasers.
 */
class ContentMapper(
    private val contentUtils: TextStyleFactory,
    private val moduleFactory: ContentStyleMapper,
    styles: StyleParsers,
) {
    /**
     * Cache of items keyed by contentId, each paired with the masId to map it with; mapContent
     * looks an item up here before looking at its type. It starts empty and is replaced wholesale
     * by mapResponse, so a direct mapContent call sees whatever map the last mapResponse call
     * installed.
     */
    private var itemsById = LinkedHashMap<String, Pair<CmsItem, String>>()
    /**
     * Placement names that make mapResponse pass uniqueIdentifier as true. The match uses
     * List.contains, so it is exact and case-sensitive.
     */
    private val accordionTypes =
        listOf(
            "ClosedAccordion",
            "OpenAccordion",
            "AccordionBody",
        )

    /**
     * Maps one placement content into zero or more modules. A collection gives one module, or none
     * when no item maps to a teaser. A personalised placement gives the modules of its default
     * contents and then its rule contents, and an unknown type gives none. The segments list is
     * mutated: each non-null rule inside an item of type personalizedContent appends its masId to
     * it.
     */
    fun mapContent(
        contentDTO: PlacementContent,
        segments: ArrayList<String>,
        masId: String?,
        uniqueIdentifier: Boolean,
    ): List<ContentModule> {
        // This when is used as an expression and has no else branch, so the compiler requires it
        // to cover every subtype of PlacementContent; a new subtype needs its own branch here.
        return when (contentDTO) {
            is CmsCollectionContent -> {
                // A missing contentId becomes an empty string, and that is the id carried by every
                // module built from this collection.
                val contentId = contentDTO.contentId ?: ""
                val items = contentDTO.items
                // An empty item list yields a single NoModule with the given masId. A collection
                // whose items exist but all map to nothing is handled differently below and yields
                // no module at all.
                if (items.isEmpty()) return listOf(NoModule(contentId, masId))

                // Each item becomes a list of teasers, and flatMap joins these lists in item
                // order. An item whose contentId is in itemsById is mapped from the cached item
                // with its cached masId, whatever its own type is. Only items with no id or no
                // cache entry fall through to the type switch.
                val teasers =
                    items
                        .flatMap { item ->
                            val mappedItem =
                                item.contentId
                                    ?.let { itemsById[it] }
                                    ?.let { (cachedItem, cachedMasId) ->
                                        listOf(mapItem(cachedItem, cachedMasId))
                                            .filterNot { it is NoTeaser }
                                    }
                                    ?: run {
                                        // Only the "teaser" branch and the cached path drop
                                        // NoTeaser results. The personalizedContent branch keeps
                                        // them, so NoTeaser values can reach the module builders
                                        // below. Unrecognised types add nothing.
                                        when (item.type) {
                                            "teaser" ->
                                                listOf(mapItem(item, ""))
                                                    .filterNot { it is NoTeaser }

                                            "personalizedContent" -> {
                                                val result = arrayListOf<Teaser>()
                                                // A null defaultContent list and an empty one are
                                                // treated alike. Each default entry is mapped with
                                                // the masId "default".
                                                val defaultContent = item.defaultContent?.takeIf { it.isNotEmpty() }
                                                if (defaultContent != null) {
                                                    result.addAll(
                                                        defaultContent.map { content -> mapItem(content, "default") },
                                                    )
                                                }
                                                val rules = item.rules?.takeIf { it.isNotEmpty() }
                                                if (rules != null) {
                                                    // Rules are handled in list order, so their teasers
                                                    // come after the default teasers and after one
                                                    // another in that order.
                                                    for (rule in rules) {
                                                        // A null entry in the rule list is skipped without
                                                        // recording any segment.
                                                        if (rule == null) continue

                                                        // apply returns the masId unchanged. Its side effect
                                                        // appends that masId to segments, or an empty string
                                                        // when it is null, even if the rule has no content.
                                                        // For example, two rules with masIds "a-1" and null
                                                        // append "a-1" and then "".
                                                        val ruleMasId =
                                                            rule.masId.apply {
                                                                segments.add(orEmpty())
                                                            }
                                                        // A rule with null content adds no teasers, but its
                                                        // masId has already been recorded above. A null
                                                        // masId maps the content with "".
                                                        rule.content
                                                            ?.map { content ->
                                                                mapItem(
                                                                    content,
                                                                    ruleMasId ?: "",
                                                                )
                                                            }?.let { result.addAll(it) }
                                                    }
                                                }
                                                result
                                            }

                                            "imagemap",
                                            -> {
                                                // imagemap items are reported to the analytics
                                                // logger with their type and id and then dropped.
                                                // The id goes through toString, so a missing id is
                                                // logged as "null".
                                                AppLogger.setTag("JsonContentMapper")
                                                AppLogger.logEvent(
                                                    "Unsupported item type: ${item.type}",
                                                    AnalyticsEvent.AnalyticsEventPayload(
                                                        "unsupported_content_type",
                                                        mapOf(
                                                            AnalyticsParamKey.Text to item.type,
                                                            AnalyticsParamKey.Item to item.contentId.toString(),
                                                        ),
                                                    ),
                                                )
                                                emptyList()
                                            }

                                            else -> emptyList()
                                        }
                                    }
                            mappedItem
                        }.takeIf {
                            it.isNotEmpty()
                        } ?: return emptyList()

                // The narrow-device value wins over the general one, and "0" is parsed when both
                // are absent. For example, marginForNarrowDevice "8" with margin "16" parses "8".
                // Padding on the next line follows the same rule.
                val margin = StyleParsers.parseSpacing(contentDTO.marginForNarrowDevice ?: contentDTO.margin ?: "0")
                val paddingModule = StyleParsers.parseSpacing(contentDTO.paddingForNarrowDevice ?: contentDTO.padding ?: "0")

                val module =
                    when (contentDTO.viewtype) {
                        ModuleType.ButtonListV3 -> {

                            // Teasers that are not button teasers are dropped for this view. If
                            // none remain, the result is a NoModule with a null masId rather than
                            // the caller's masId.
                            val buttonTeasers = teasers.filterIsInstance<Teaser.ButtonTeaser>()
                            if (buttonTeasers.isEmpty()) {
                                NoModule(contentId, null)
                            } else {
                                // Gutter values that are missing or not numeric become 10, and
                                // buttonListColumns stays null when it is missing or not an
                                // integer. teaserCount is the number of button teasers kept, not
                                // the number of items.
                                ButtonListModule(
                                    id = contentId,
                                    backgroundColor = TextStyleFactory.parseColorOrDefault(0, contentDTO.moduleBgColor),
                                    horizontalSpacing = contentDTO.gutterPadding?.toFloatOrNull() ?: 10F,
                                    verticalSpacing = contentDTO.gutterPaddingStacked?.toFloatOrNull() ?: 10F,
                                    margin = margin,
                                    padding = paddingModule,
                                    teaserCount = buttonTeasers.size,
                                    items = buttonTeasers,
                                    validTo = contentDTO.validTo,
                                    validFrom = contentDTO.validFrom,
                                    columnCount = contentDTO.buttonListColumns?.toIntOrNull(),
                                    layout =
                                        enumValues<ListLayout>().firstOrNull {
                                            // The layout is the first ListLayout whose rawValue
                                            // equals buttonListView; when nothing matches, NONE is
                                            // used.
                                            it.rawValue == contentDTO.buttonListView
                                        } ?: ListLayout.NONE,
                                    masId = masId ?: "",
                                )
                            }
                        }

                        ModuleType.MultiCarouselV3 -> {
                            // A missing vertical flag means horizontal. A vertical carousel gets a
                            // fixed height, verticalHeight or 40 when that is missing or not a
                            // number, and no aspect ratio. A horizontal one gets the first picture
                            // teaser's aspect ratio, null if there is none, and no height.
                            val isVertical = contentDTO.vertical?.let { BooleanParser.parseBoolean(it) } ?: false
                            val pictureTeasers = teasers.filterIsInstance<PictureTeaser>()
                            val aspectRatio = if (isVertical) null else pictureTeasers.firstOrNull()?.aspectRatio
                            val verticalHeight =
                                if (isVertical) {
                                    contentDTO.verticalHeight?.toFloatOrNull() ?: 40f
                                } else {
                                    null
                                }

                            // All teasers are passed, not just picture teasers; the picture filter
                            // above only feeds the aspect ratio. transitionTime falls back to 750
                            // and autoPlayTime to 2 when missing or not numeric.
                            MultiCarouselModule(
                                id = contentId,
                                aspectRatio = aspectRatio,
                                height = verticalHeight,
                                margin = margin,
                                padding = paddingModule,
                                transition = if (isVertical) Orientation.Vertical else Orientation.Horizontal,
                                transitionTime = contentDTO.transitionTime?.toIntOrNull() ?: 750,
                                isAutoPlayEnabled = contentDTO.autoplay?.let { BooleanParser.parseBoolean(it) } ?: false,
                                autoPlayTime = contentDTO.autoplayTime?.toLongOrNull() ?: 2,
                                items = teasers,
                                validTo = contentDTO.validTo,
                                validFrom = contentDTO.validFrom, masId = masId,
                                moduleBgColor = TextStyleFactory.parseColorOrDefault(0, contentDTO.moduleBgColor),
                            )
                        }

                        ModuleType.MultiTeaserV3 -> {
                            // teasers is never empty here, because an empty list already returned
                            // above. The test therefore splits on whether any teaser is not a
                            // TextTeaser: those lists become a MultiTeaserModule, and lists made
                            // only of text teasers go to moduleFactory.
                            if (teasers.any { it !is TextTeaser }) {
                                if (teasers.isEmpty()) {
                                    return listOf(NoModule(contentId, null))
                                }
                                // aspectRatio falls back to 0.8 when parseOrientationRatio gives
                                // null. teaserCount prefers the collection's declared count over
                                // the number of mapped teasers, and stackCount defaults to 1.
                                MultiTeaserModule(
                                    id = contentId,
                                    aspectRatio =
                                        StyleParsers
                                            .parseOrientationRatio(contentDTO.aspectRatio)
                                            ?: 0.8F,

                                    horizontalSpacing = contentDTO.gutterPadding?.toFloatOrNull() ?: 10f,
                                    verticalSpacing = contentDTO.gutterPaddingStacked?.toFloatOrNull() ?: 10f,

                                    margin = margin,
                                    padding = paddingModule,
                                    teaserCount = contentDTO.teaserCount?.toIntOrNull() ?: teasers.size,
                                    stackCount = contentDTO.stackCount?.toIntOrNull() ?: 1,

                                    teaserView =
                                        when (contentDTO.radiusValue) {
                                            "0" -> StackType.BabyStack
                                            // With no radiusValue, the view comes from typeOfView
                                            // matched against StackType names ignoring case, so
                                            // "stack" selects Stack; no match gives None. A
                                            // radiusValue of "0" gives BabyStack, and any other
                                            // value gives BabyCircularStack.
                                            null -> {
                                                contentDTO.typeOfView?.let { type ->
                                                    StackType.entries.firstOrNull { it.name.equals(type, true) }
                                                } ?: StackType.None
                                            }
                                            else -> StackType.BabyCircularStack
                                        }.let {
                                            // None becomes Stack when the collection has exactly
                                            // one item. This counts the raw contentDTO.items, not
                                            // the mapped teasers.
                                            if (it == StackType.None && items.size == 1) {
                                                StackType.Stack
                                            } else {
                                                it
                                            }
                                        },
                                    collectionTitle = contentDTO.collectionTitle.orEmpty(),
                                    items = teasers,
                                    validTo = contentDTO.validTo,
                                    validFrom = contentDTO.validFrom,
                                    titleTextStyling = moduleFactory.textStyles.toTextStyle(contentDTO.titleTextStyling),
                                    moduleBgColor = TextStyleFactory.parseColorOrDefault(0, contentDTO.moduleBgColor),
                                    variableWidthValue =
                                        contentDTO.variableWidthValue?.let {
                                            // A null value stays null and a blank one becomes an
                                            // empty list. Otherwise the text is split on single
                                            // spaces and tokens that are not integers are dropped.
                                            // So "30 x 70" gives [30, 70], and a double space
                                            // between numbers only produces an empty token that is
                                            // dropped.
                                            if (it.isBlank()) {
                                                emptyList()
                                            } else {
                                                it.split(' ').map { it.toIntOrNull() }.filterNotNull()
                                            }
                                        },
                                    masId = masId ?: "",
                                )
                            } else {
                                // The cast to TextTeaser holds because this branch runs only when
                                // every teaser is a TextTeaser. The teasers are passed on as a new
                                // ArrayList of Teaser.
                                moduleFactory
                                    .mapContent(
                                        contentDTO,
                                        ArrayList<Teaser>(teasers.map { it as TextTeaser }),
                                        masId,
                                        uniqueIdentifier,
                                    )
                            }
                        }

                        ModuleType.BrandsAnimatorV3 -> {
                            // Only picture teasers are kept, and with none left the result is a
                            // NoModule with a null masId. The aspect ratio comes from the first
                            // picture, with 2.60 as the fallback. No masId is passed to this
                            // module.
                            val pictures = teasers.filterIsInstance<PictureTeaser>()
                            if (pictures.isEmpty()) {
                                NoModule(contentId, null)
                            } else {
                                BrandsAnimatorModule(
                                    id = contentId,
                                    aspectRatio = pictures.firstOrNull()?.aspectRatio ?: 2.60f,
                                    margin = margin,
                                    padding = paddingModule,
                                    items = ArrayList(pictures),
                                    validTo = contentDTO.validTo,
                                    validFrom = contentDTO.validFrom,
                                )
                            }
                        }

                        ModuleType.ServiceBannerVertical -> {
                            // Builds the same MultiCarouselModule as the MultiCarouselV3 branch,
                            // with the same defaults. The code is duplicated, so a change made in
                            // one branch does not reach the other.
                            val isVertical = contentDTO.vertical?.let { BooleanParser.parseBoolean(it) } ?: false
                            val pictureTeasers = teasers.filterIsInstance<PictureTeaser>()
                            val aspectRatio = if (isVertical) null else pictureTeasers.firstOrNull()?.aspectRatio
                            val verticalHeight =
                                if (isVertical) {
                                    contentDTO.verticalHeight?.toFloatOrNull() ?: 40f
                                } else {
                                    null
                                }

                            MultiCarouselModule(
                                id = contentId,
                                aspectRatio = aspectRatio,
                                height = verticalHeight,
                                margin = margin,
                                padding = paddingModule,
                                transition = if (isVertical) Orientation.Vertical else Orientation.Horizontal,
                                transitionTime = contentDTO.transitionTime?.toIntOrNull() ?: 750,
                                isAutoPlayEnabled = contentDTO.autoplay?.let { BooleanParser.parseBoolean(it) } ?: false,
                                autoPlayTime = contentDTO.autoplayTime?.toLongOrNull() ?: 2,
                                items = teasers,
                                validTo = contentDTO.validTo,
                                validFrom = contentDTO.validFrom, masId = masId,
                                moduleBgColor = TextStyleFactory.parseColorOrDefault(0, contentDTO.moduleBgColor),
                            )
                        }

                        ModuleType.AccordionBanner -> {
                            // Unlike the other views, gutter spacing here falls back to 0. The
                            // three accordion flags stay null when absent. Any text alignment
                            // other than "center" or "right", including null, gives LEFT. All
                            // teasers are passed, whatever their kind.
                            AccordionBannerModule(
                                id = contentId,
                                aspectRatio =
                                    StyleParsers
                                        .parseOrientationRatio(contentDTO.aspectRatio)
                                        ?: 0.8F,
                                horizontalSpacing = contentDTO.gutterPadding?.toFloatOrNull() ?: 0f,
                                verticalSpacing = contentDTO.gutterPaddingStacked?.toFloatOrNull() ?: 0f,
                                margin = margin,
                                padding = paddingModule,
                                accordionShowImageAfterText = contentDTO.accordionShowImageAfterText?.let { BooleanParser.parseBoolean(it) },
                                accordionTextAlignment =
                                    when (contentDTO.accordionTextAlignment) {
                                        "center" -> AccordionTextAlignment.CENTER
                                        "right" -> AccordionTextAlignment.RIGHT
                                        else -> AccordionTextAlignment.LEFT
                                    },
                                accordionStackItemsForNarrowDevices = contentDTO.accordionStackItemsForNarrowDevices?.let { BooleanParser.parseBoolean(it) },
                                accordionLinkToBannerBelow = contentDTO.accordionLinkToBannerBelow?.let { BooleanParser.parseBoolean(it) },
                                items = teasers,
                                validTo = contentDTO.validTo,
                                validFrom = contentDTO.validFrom,
                                backgroundColor = TextStyleFactory.parseColorOrDefault(0, contentDTO.moduleBgColor),
                                masId = masId ?: "",
                            )
                        }
                        // A collection without a viewtype is handed to moduleFactory with all of
                        // its teasers.
                        null -> moduleFactory.mapContent(contentDTO, ArrayList(teasers), masId, uniqueIdentifier)
                    }

                // Every collection branch that gets this far yields exactly one module; only the
                // early returns above give a different count.
                listOf(module)
            }

            is CmsExternalContentPlaceholderDTO -> {
                // A null type maps to Unknown, and every other DTO value has a counterpart of the
                // same name. Because the when is exhaustive, a new DTO value must be added here
                // before the code compiles.
                val externalContentType =
                    when (contentDTO.externalContentType) {
                        null -> ExternalContentType.Unknown
                        CmsExternalContentTypeDTO.Osa -> ExternalContentType.Osa
                        CmsExternalContentTypeDTO.Peltedor -> ExternalContentType.Peltedor
                        CmsExternalContentTypeDTO.KeepMeInTheLoop -> ExternalContentType.KeepMeInTheLoop
                        CmsExternalContentTypeDTO.BeInTheKnow -> ExternalContentType.BeInTheKnow
                        CmsExternalContentTypeDTO.WelraZo -> ExternalContentType.WelraZo
                        CmsExternalContentTypeDTO.ThreeStep -> ExternalContentType.ThreeStep
                    }

                // The placeholder becomes a single module, with a missing id, reference or masId
                // turned into an empty string.
                listOf(
                    ExternalContentModule(
                        id = contentDTO.contentId ?: "",
                        externalContentType = externalContentType,
                        reference = contentDTO.reference ?: "",
                        masId = masId ?: "",
                    ),
                )
            }

            is CmsUnknownPlacementContentDTO -> {
                // Unknown content is only logged at debug level and yields no module. The tag is
                // set on the logger before each log call.
                AppLogger.setTag("JsonContentMapper")
                AppLogger.debug("Skipping unknown content type: ${contentDTO.type}")
                emptyList()
            }

            is PersonalisedContentDto -> {
                // Each default content is mapped recursively with the masId "default", whatever
                // masId the caller passed, and then each rule's contents are mapped with that
                // rule's masId. This branch adds nothing to segments itself; only nested
                // collections holding personalizedContent items do.
                val result = arrayListOf<ContentModule>()
                contentDTO.defaultContent?.let { content ->
                    content.forEach {
                        result.addAll(
                            mapContent(
                                it,
                                segments,
                                "default",
                                uniqueIdentifier,
                            ),
                        )
                    }
                }
                // Modules from rules follow the default modules, ordered first by rule and then by
                // content within each rule.
                contentDTO.rules?.let { rules ->

                    rules.forEach { rule ->
                        rule.content.forEach { content ->
                            result.addAll(
                                mapContent(
                                    content,
                                    segments,
                                    rule.masId,
                                    uniqueIdentifier,
                                ),
                            )
                        }
                    }
                }
                result
            }
        }
    }

    /**
     * Maps one CMS item to a teaser by trying its cases in order and taking the first match:
     * picture, video, button, nothing, then text. The given masId is copied onto the teaser, and
     * NoTeaser carries none.
     */
    fun mapItem(
        item: CmsItem,
        masId: String,
    ): Teaser =
        with(item) {
            // The order settles overlaps. An item with a usable picture and a video URL becomes a
            // PictureTeaser, and one with a video and a call-to-action label becomes a
            // VideoTeaser.
            when {
                // A first picture with zero height does not make a picture teaser
                pictures.isNotEmpty() &&
                    pictures.firstOrNull()?.height != 0f -> {
                    // The zero-height check, the dimensions and the URL all use the first picture.
                    // A null height on the first picture still passes the
                    // check.
                    val pic = pictures.first()
                    val width = pic.width
                    val height = pic.height
                    // The button is shown only when callToActionDisabled is explicitly false, so a
                    // missing flag hides it. A missing id, title, label or target becomes an empty
                    // string.
                    PictureTeaser(
                        id = contentId ?: "",
                        title = teaserTitle ?: "",
                        buttonLabel = callToActionLabel ?: "",
                        isButtonVisible = !(callToActionDisabled ?: true),
                        target = target ?: "",
                        width = width,
                        aspectRatio =
                            when {
                                // The ratio is width divided by height, so a 1200 by 800 picture
                                // gives 1.5. A missing width or height gives 0. A zero height
                                // never reaches this line because the case condition excludes it.
                                height != null && width != null -> width.div(height)
                                else -> 0f
                            },
                        imageURL = pic.url.toAbsoluteUrl(),
                        masID = masId,
                        validTo = validTo,
                        validFrom = validFrom,
                        text = teaserTextPlain,
                        kickerText = kickerText,
                        kickerTextStyle = contentUtils.toTextStyle(kickerTextStyling),
                        titleTextStyling = contentUtils.toTextStyle(titleTextStyling),
                        teaserTextPlainStyling = contentUtils.toTextStyle(teaserTextPlainStyling),
                        callToActions = callToActionList.toStringPairs(),
                        callToActionTextAlignment = textAlignOf(contentUtils.parseAlignment(textStyle?.textAlign)),
                    )
                }

                // This case is chosen only when no picture case applied and the video URL is
                // neither null nor empty. Missing player flags mean no autoplay, no looping and
                // not muted. Controls are shown unless hideControls is true.
                playerSettings?.videoUrl.isNullOrEmpty().not() -> {
                    VideoTeaser(
                        id = contentId ?: "",
                        title = teaserTitle ?: "",
                        buttonLabel = callToActionLabel ?: "",
                        buttonStyle = contentUtils.buildStyle(item.buttonStyle),
                        isButtonVisible = !(callToActionDisabled ?: true),
                        target = target ?: "",
                        videoURL = playerSettings?.videoUrl.toAbsoluteUrl(),
                        posterURL = playerSettings?.posterPictureUrl.toAbsoluteUrl(),
                        isAutoPlaying = playerSettings?.autoPlay ?: false,
                        isLooping = playerSettings?.loop ?: false,
                        isMuted = playerSettings?.muted ?: false,
                        isShowingControls = !(playerSettings?.hideControls ?: false),
                        masID = masId,
                        validTo = validTo,
                        validFrom = validFrom,
                        titleTextStyling = contentUtils.toTextStyle(titleTextStyling),
                        callToActions = callToActionList.toStringPairs(),
                        callToActionTextAlignment = textAlignOf(contentUtils.parseAlignment(textStyle?.textAlign)),
                    )
                }

                // Matches when the flag is false or missing and a label is present.
                // isButtonVisible below needs an explicit false, so an item with a label and no
                // flag becomes a ButtonTeaser whose button is hidden.
                this.callToActionDisabled != true && this.callToActionLabel != null -> {
                    val buttonStyle =
                        contentUtils.buildStyle(item.buttonStyle)
                    // Each field of the item's text style falls back to the matching field of
                    // bodyStyle, and an item with no text style uses the whole bodyStyle. fontSize
                    // has "px" removed before parsing, so "14px" gives 14.0, while "14em" does not
                    // parse and falls back.
                    val textStyle =
                        textStyle?.run {
                            val fontSize = fontSize?.replace("px", "")
                            val defaultTextStyle = contentUtils.bodyStyle
                            TextStyle(
                                fontFamily =
                                    fontFamily?.let { TextStyleFactory.parseFontFamily(it) }
                                        ?: defaultTextStyle.fontFamily,
                                fontSize = fontSize?.toDoubleOrNull() ?: defaultTextStyle.fontSize,
                                fontWeight =
                                    fontWeight?.let { TextStyleFactory.parseFontWeight(it) } ?: defaultTextStyle.fontWeight,
                                isUnderlined =
                                    isUnderline?.let {
                                        // A missing underline flag means not underlined, whatever
                                        // bodyStyle says.
                                        BooleanParser.parseBoolean(it)
                                    } ?: false,
                                letterSpacing = letterSpacing?.toDoubleOrNull()
                                    ?: defaultTextStyle.letterSpacing,
                                lineHeight = lineHeight?.toDoubleOrNull()
                                    ?: defaultTextStyle.lineHeight,
                                textAlignment =
                                    textAlign?.let {
                                        contentUtils.parseAlignment(
                                            it,
                                        )
                                    }
                                        ?: defaultTextStyle.textAlignment,
                                textColor =
                                    color?.let {
                                        // The body text color is passed as the default to
                                        // parseColorOrDefault, and it is also used when color is
                                        // missing.
                                        TextStyleFactory.parseColorOrDefault(
                                            defaultTextStyle.textColor,
                                            it,
                                        )
                                    } ?: defaultTextStyle.textColor,
                            )
                        } ?: contentUtils.bodyStyle

                    // buttonText needs no fallback because the case condition already requires a
                    // non-null label.
                    ButtonTeaser(
                        id = contentId ?: "",
                        target = target ?: "",
                        buttonText = callToActionLabel,
                        isButtonVisible = this.callToActionDisabled == false,
                        buttonStyle = buttonStyle,
                        textStyle = textStyle,
                        validTo = validTo,
                        validFrom = validFrom,
                        masID = masId,
                    )
                }

                // Reached only by items that matched none of the cases above. With neither plain
                // text nor a kicker, even an item with a title gives a NoTeaser, which the teaser
                // and cached paths in mapContent then drop.
                teaserTextPlain == null && kickerText == null ->
                    NoTeaser(
                        id = contentId ?: "",
                    )

                else -> {
                    // Every item reaching this case has plain text or a kicker; any missing part
                    // becomes an empty string.
                    TextTeaser(
                        id = contentId ?: "",
                        kickerText = kickerText ?: "",
                        kickerTextStyle = contentUtils.toTextStyle(kickerTextStyling),
                        text = teaserTextPlain ?: "",
                        title = teaserTitle ?: "",
                        titleTextStyling = contentUtils.toTextStyle(titleTextStyling),
                        teaserTextPlainStyling = contentUtils.toTextStyle(teaserTextPlainStyling),
                        target = target ?: "",
                        masID = masId,
                        validTo = validTo,
                        validFrom = validFrom,
                    )
                }
            }
        }

    companion object {
        /**
         * Maps a whole response. The given itemsById becomes the mapper's cache before any
         * placement is mapped. persoPlacements supplies, by contentId, both a replacement content
         * and the masId used for it. Calling this with the default empty maps clears any cache
         * left by an earlier call.
         */
        fun mapResponse(
            contentMapper: ContentMapper,
            cmsResponse: CmsResponseDTO,
            itemsById: LinkedHashMap<String, Pair<CmsItem, String>> = LinkedHashMap(),
            persoPlacements: LinkedHashMap<String, Pair<PlacementContent, String>> = LinkedHashMap(),
        ): ContentPage {
            // The map is replaced, not merged, and the mapper keeps it after returning, so later
            // mapContent calls on this instance still see it.
            contentMapper.itemsById = itemsById
            // One list collects segments across all placements of this response. It is filled only
            // as a side effect of mapContent.
            val segments = arrayListOf<String>()

            // Each content that has a matching persoPlacements entry is replaced by that entry's
            // content; contents without an id or an entry are kept. Placements are rebuilt with
            // copy, so the placement objects in the response keep their original content.
            val placements =
                cmsResponse
                    .data
                    .placements
                    ?.map { placement ->
                        placement.copy(
                            content =
                                placement.content?.map { content ->
                                    content.contentId
                                        ?.let {
                                            persoPlacements[it]
                                        }?.let { it.first ?: content }
                                        ?: content
                                },
                        )
                    }

            val pageId = cmsResponse.data.externalPageId

            // Kotlin evaluates the arguments left to right, so every placement is mapped and
            // segments is complete before it is grouped. Segments are grouped by the text before
            // the first hyphen. For example, "loyal-a", "loyal-b" and "new" give a group "loyal"
            // with two values and a group "new" with one. Duplicates are kept, and empty masIds
            // form their own group under "".
            val parsedPageContent =
                ContentPage(
                    pageId = pageId,
                    title = cmsResponse.data.title,
                    lastChangedTimestamp = cmsResponse.data.lastChangedTimestamp,
                    locale = cmsResponse.data.locale,
                    placements =
                        placements?.map { placement ->
                            ContentPlacement(
                                name = placement.name,
                                contentModules =
                                    placement.content?.flatMap {
                                        // The masId comes from persoPlacements by the content's
                                        // id, so a content with no entry is mapped with a null
                                        // masId. uniqueIdentifier is true only for the accordion
                                        // placement names.
                                        contentMapper.mapContent(
                                            it,
                                            segments,
                                            it.contentId?.let { id ->
                                                persoPlacements[id]?.second
                                            },
                                            contentMapper.accordionTypes.contains(placement.name),
                                        )
                                    } ?: emptyList(),
                            )
                        } ?: emptyList(),
                    segments =
                        segments
                            .groupBy { it.split("-").first() }
                            .map { entry ->
                                AudienceSegment(
                                    entry.key,
                                    entry.value.toList(),
                                )
                            },
                )

            return parsedPageContent
        }
    }
}

/** The Compose alignment for the codes that TextStyleFactory.parseAlignment gives (1 left, 2 right, 3 center). */
private fun textAlignOf(code: Int): androidx.compose.ui.text.style.TextAlign =
    when (code) {
        // Any code other than 2 or 3, not only 1, falls back to Left.
        2 -> androidx.compose.ui.text.style.TextAlign.Right
        3 -> androidx.compose.ui.text.style.TextAlign.Center
        else -> androidx.compose.ui.text.style.TextAlign.Left
    }
