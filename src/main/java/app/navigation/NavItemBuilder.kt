/*
 * Turns primary navigation entries into a three-level tree of NavigationUiModel nodes.
 * buildNavItems walks each primary item and reads its sections. It builds SECOND-level nodes from
 * tab columns and from personalised rules, plus a recommendations block, and puts them under one
 * FIRST-level node. buildChildren recurses below that, producing THIRD-level nodes at every depth.
 * resolveLabel, resolveUrl and toZenmeBex supply labels, absolute image URLs and mission grids,
 * while roles come from RoleStrategy.DEFAULT and the seasonal flag is read from FlagStateHolder
 * once per primary item.
 */
package app.navigation

import app.appcontrol.FlagStateHolder
import navigation2.MissionUIItemModel
import navigation2.Missions
import navigation2.MissionsUIModel
import navigation2.NavHeight
import navigation2.NavigationUiModel
import navigation2.PersonalisedRecommendations
import navigation2.PrimaryZenmeBexItem
import navigation2.RecommendationItem
import navigation2.SecondaryItem
import navigation2.SecondaryZenmeBex
import navigation2.SecondaryZenmeBexItem
import util.BundleStore

class NavItemBuilder {

    /**
     * Holds the NavLinkMapper that turns a SecondaryItem into a role; DEFAULT uses index 0, the
     * role-mapping branch, and callers cast its Any result back to NavigationUiModel.Role.
     */
    data class RoleStrategy(internal val role: NavLinkMapper) {
        companion object {
            internal val DEFAULT = RoleStrategy(NavLinkMapper(lambdaIndex = 0))
        }
    }

    /**
     * Null stays null, values beginning with http are kept as they are, paths under /nxtcms get
     * the store host prepended and everything else gets the media host. For example "/img/a.png"
     * becomes the media base followed by "/img/a.png". The check is a plain prefix test, so
     * anything starting with http counts as absolute.
     */
    private fun String?.resolveUrl(): String? =
        when {
            this == null ->
                null

            this.startsWith("http") ->
                this

            this.startsWith("/nxtcms") ->
                "https://www.store.example$this"

            else -> "https://media.store.example$this"
        }

    /**
     * Uses the item's own title when it is non-blank. Otherwise it falls back to the title of the
     * first child whose originalLinkType matches the independent navbar link type, ignoring case.
     * It returns an empty string when neither exists or that child has no title, and callers rely
     * on that empty result to filter items out.
     */
    private fun SecondaryItem.resolveLabel(): String =
        this.title?.takeIf { it.isNotBlank() }
            ?: items?.firstOrNull { link ->
                link.originalLinkType?.equals(
                    "secondary-independent-navbar-link",
                    ignoreCase = true
                ) == true
            }?.title
            ?: ""

    /**
     * Builds one THIRD-level node per child with a non-blank title and recurses into each child's
     * own items, so every deeper level is also THIRD; a null items list yields an empty list.
     * isTertiary only affects the direct children, since recursive calls pass false. Each level
     * extends the slug with the raw label, so parent slug "women-shoes" and child "Boots" give the
     * grandchildren the tag "women-shoes-Boots".
     */
    private fun SecondaryItem.buildChildren(
        parentSlug: String,
        isTertiary: Boolean = false,
        isZenmeBex: Boolean
    ): List<NavigationUiModel> = items
        ?.filter { !it.title.isNullOrBlank() }
        ?.map { child ->

            val label = child.title.orEmpty()

            val hasDeepItems =
                !child.items.isNullOrEmpty()

            // A child of a tertiary link that has its own items becomes a TierHeader; every other
            // child gets its role from the shared mapper.
            val role =
                if (isTertiary && hasDeepItems)
                    NavigationUiModel.Role.TierHeader
                else
                    RoleStrategy.DEFAULT.role(child) as NavigationUiModel.Role

            val target = child.target?.let { raw ->
                if (raw.contains("/seasons", ignoreCase = true))
                    NavigationUiModel.Target.Path(raw)
                else
                    NavigationUiModel.Target.Path(raw)
            } ?: NavigationUiModel.Target.None

            val missions = child.missions

            NavigationUiModel(
                title = label,
                level = NavHeight.THIRD,
                target = target,
                subItems =
                    child.buildChildren(
                        parentSlug = "$parentSlug-$label",
                        isTertiary = false,
                        isZenmeBex = isZenmeBex
                    ),
                role = role,
                isActive = false,
                tag = parentSlug,
                zenmeBexItems =
                    if (isZenmeBex)
                        missions?.toZenmeBex()
                    else null
            )
        } ?: emptyList()

    /**
     * Maps missions to UI tiles, dropping any without a title or image URL and resolving image
     * URLs to absolute form. count is taken from the unfiltered list, so five missions with one
     * lacking an image give four tiles and a count of five; columnsCount is copied from
     * noOfColumns.
     */
    private fun Missions.toZenmeBex(): MissionsUIModel {
        val columns = items.size
        val colsPerRow = noOfColumns
        val items = items
            .filter { it.title != null && it.imageUrl != null }
            .map {
                MissionUIItemModel(
                    imageUrl = it.imageUrl.resolveUrl().orEmpty(),
                    title = it.title.orEmpty(),
                    target = it.target
                )
            }
        return MissionsUIModel(items = ArrayList(items), count = columns, columnsCount = colsPerRow)
    }

    /**
     * Produces one FIRST-level node per primary item, in input order. isSeasonalEnabled decides
     * whether mission grids are attached at the first and second levels and in recursive children.
     * The separate flag from FlagStateHolder decides only whether a /seasons target becomes a
     * Seasons target.
     */
    internal fun buildNavItems(
        primaryZenmeBexItems: List<PrimaryZenmeBexItem>,
        isSeasonalEnabled: Boolean
    ): ArrayList<NavigationUiModel> {
        val params: ArrayList<NavigationUiModel> = ArrayList(primaryZenmeBexItems.size)
        for (x in primaryZenmeBexItems) {
            val entry: SecondaryZenmeBex = x.secondaryZenmeBex
            val department: String = x.title
            val sections = entry.items
            // Only the first section's missions feed the FIRST-level grid, and only when
            // isSeasonalEnabled is true.
            val missions: Missions? = entry.items.firstOrNull()?.missions
            val columnIt: MissionsUIModel? = if (isSeasonalEnabled && missions != null) missions.toZenmeBex() else null

            // Read inside the loop, so each primary item sees the flag's value at the moment it is
            // processed.
            val seasonsEnabled: Boolean = FlagStateHolder.enabledState.value
            val tier = x.target?.let { rawTarget ->
                val target = rawTarget
                when {
                    // Both conditions are needed: a /seasons target with the flag off stays a
                    // plain Path, and the Seasons case later suppresses all sub-items.
                    target.contains("/seasons", ignoreCase = true) && seasonsEnabled ->
                        NavigationUiModel.Target.Seasons(target)
                    else ->
                        NavigationUiModel.Target.Path(target)
                }
            } ?: NavigationUiModel.Target.None

            val value: String = BundleStore.normalise(department)
            val uniqueId: String? = x.linkColour
            val tag: NavHeight = NavHeight.FIRST
            val url: String? = x.circularIcons.lastOrNull()?.url?.resolveUrl()
            val departmentPosition: String? = x.department
            // Lowercased department title, used as the tag of every SECOND-level node and as the
            // prefix of deeper slugs, while the normalised form becomes the displayed title.
            val cristianoRonaldo: String = department.lowercase()

            // Only tab sections, then their column children, then those columns' items are
            // considered; anything else in the sections is ignored here.
            val collection: List<NavigationUiModel> =
                sections
                    .filter {
                        it.type == "tab"
                    }
                    .flatMap {
                        it.items
                            .filter {
                                it.type == "column"
                            }
                    }
                    .flatMap {
                        it.items
                            .orEmpty()
                    }
                    .mapNotNull { n ->
                        if (n.type?.equals("category", ignoreCase = true) == true) {
                            val categoryTitle = n.title
                            val nestedLinks = n.items

                            // A category with a blank title but nested links is replaced by its
                            // first tertiary-link child, if one exists; otherwise the category
                            // itself is kept, so each entry yields one item.
                            if (categoryTitle.isNullOrBlank() && !nestedLinks.isNullOrEmpty()) {
                                val tertiary = nestedLinks.firstOrNull {
                                    it.type?.equals("tertiary-link", ignoreCase = true) == true
                                }
                                if (tertiary != null) return@mapNotNull tertiary
                            }
                        }

                        n
                    }
                    .filter {
                        // Drops items with no usable label, which keeps empty titles out of the
                        // tree and out of the slugs built below.
                        it.resolveLabel().isNotBlank()
                    }
                    .map { nav ->
                        NavigationUiModel(
                            title =
                                BundleStore
                                    .normalise(
                                        nav.resolveLabel()
                                    ),
                            level =
                                NavHeight.SECOND,
                            tag =
                                cristianoRonaldo,
                            imageUrl =
                                nav.icons?.lastOrNull()?.url?.resolveUrl()
                            ,
                            subItems =
                                nav.buildChildren(
                                    "$cristianoRonaldo-${BundleStore.normalise(nav.resolveLabel())}",
                                    isZenmeBex = isSeasonalEnabled,
                                    isTertiary = nav.type?.equals("tertiary-link", ignoreCase = true) ?: false
                                ),
                            isActive =
                                true,
                            role =
                                RoleStrategy.DEFAULT.role(nav) as NavigationUiModel.Role,
                            zenmeBexItems =
                                if (isSeasonalEnabled) nav.missions?.toZenmeBex()
                                else null
                        )
                    }

            // Collects the rules from each section that has a full-width container, flattening
            // containers, personalisation items and their rules in order.
            fun List<SecondaryZenmeBexItem>.extractPersonalised() =
                filter {
                    it.fullWidthContainer != null
                }
                    .mapNotNull {
                        it.fullWidthContainer
                    }
                    .flatMap {
                        it.personalisationItems.orEmpty()
                    }
                    .flatMap {
                        it.rules.orEmpty()
                    }

            // Each rule item becomes a SECOND-level SubCategory node carrying the rule's masId. It
            // gets one THIRD-level child per link, and each child's target and Target role both
            // use the trimmed link target. Child tags join the department tag and the normalised
            // item title.
            val getMasIds =
                sections
                    .extractPersonalised()
                    .flatMap { personalisedItem ->
                        personalisedItem
                            .items
                            .orEmpty()
                            .map { productNavigationUiModel ->
                                val key = BundleStore.normalise(productNavigationUiModel.title.orEmpty())
                                val subItems =
                                    productNavigationUiModel
                                        .items
                                        .orEmpty()
                                        .map {
                                            val resolvedItemTitle = it.title
                                            val resolvedItemUrl = it.target
                                            NavigationUiModel(
                                                title =
                                                    BundleStore.normalise(resolvedItemTitle),
                                                target =
                                                    NavigationUiModel.Target.Path(
                                                        (resolvedItemUrl).trim()
                                                    ),
                                                subItems =
                                                    emptyList(),
                                                level =
                                                    NavHeight.THIRD,
                                                tag =
                                                    "$cristianoRonaldo-$key",
                                                role =
                                                    NavigationUiModel.Role.Target((resolvedItemUrl).trim()),
                                                isActive = false
                                            )
                                        }
                                val iconUrl = productNavigationUiModel.icons?.lastOrNull()?.url?.resolveUrl()
                                NavigationUiModel(
                                    title =
                                        key,
                                    tag =
                                        cristianoRonaldo,
                                    imageUrl =
                                        iconUrl,
                                    level =
                                        NavHeight.SECOND,
                                    subItems =
                                        subItems,
                                    role =
                                        NavigationUiModel.Role.SubCategory,
                                    isActive =
                                        true,
                                    masId = personalisedItem.masId
                                )
                            }
                    }

            // Personalised nodes whose normalised title is blank are dropped, matching the label
            // filter on the tab columns.
            val filteredMasIds = getMasIds
                .filter {
                    it.title.isNotBlank()
                }

            // Unlike the personalised nodes, recommendations come only from the first section that
            // has a full-width container; with none, the result is null.
            val recommendationsEntry =
                sections
                    .firstNotNullOfOrNull {
                        it.fullWidthContainer
                    }
                    ?.let { fullWidthContainer ->
                        fullWidthContainer
                            .personalisationItems
                            .orEmpty()
                            .flatMap {
                                it.rules.orEmpty()
                            }
                            // Skips a BA3_A rule whose single column links to /foryou.
                            .filterNot { rule ->
                                val ruleItems = rule.items
                                // A null target does not equal /foryou, so such a rule is kept; so
                                // is any BA3_A rule with zero or several items.
                                rule.masId.equals("BA3_A", ignoreCase = true) &&
                                    ruleItems != null &&
                                    ruleItems.size == 1 &&
                                    ruleItems.first().items?.firstOrNull()?.target
                                        .equals("/foryou", ignoreCase = true)
                            }
                            .let { rules ->
                                val template = rules.flatMap { rule ->
                                    rule.items.orEmpty().flatMap { item ->
                                        item.items.orEmpty().map { innerItem ->
                                            RecommendationItem(
                                                id = rule.masId,
                                                title = innerItem.title.trim(),
                                                target = innerItem.target
                                            )
                                        }
                                    }
                                }
                                // The heading is the first item title of the first rule that
                                // survives the filter, or null when none survive. The items list
                                // flattens every rule's item links, each carrying its rule's masId
                                // and a trimmed title.
                                val title = rules
                                    .firstOrNull()?.items
                                    ?.firstOrNull()?.title
                                PersonalisedRecommendations(
                                    title = title,
                                    items = template
                                )
                            }
                    }

            // A Seasons target gets null sub-items; otherwise personalised nodes come first,
            // followed by the tab-column nodes. departmentPosition is parsed as an integer and is
            // null when missing or not numeric.
            params.add(
                NavigationUiModel(
                    title = value,
                    level = tag,
                    svgContent = uniqueId,
                    imageUrl = url,
                    target = tier,
                    department = departmentPosition,
                    subItems = if (tier is NavigationUiModel.Target.Seasons) null
                    else filteredMasIds + collection,
                    isActive = true,
                    departmentPosition = x.departmentPosition?.toIntOrNull(),
                    zenmeBexItems = columnIt,
                    recommendations = recommendationsEntry
                )
            )
        }
        return params
    }
}
