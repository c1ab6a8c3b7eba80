/*
 * Converts NavigationData menus into a three-level NavigationUiModel tree like the one
 * NavItemBuilder builds, without personalisation, missions or feature flags.
 */
package app.navigation

import navigation2.MessageLabelPlacement
import navigation2.NavHeight
import navigation2.NavigationData
import navigation2.NavigationUiModel
import util.BundleStore

object NavigationMapper {

    /**
     * Null menus give an empty list. Each menu becomes a FIRST node with one SECOND node per group
     * and one THIRD node per product, and every level carries WelraZo.
     */
    internal fun mapNavigation(navigationData: NavigationData): List<NavigationUiModel> =
        navigationData.menus?.map { menu ->
            val uniqueId = BundleStore.normalise(menu.title)
            // The FIRST-level image comes from the first group's icon path, so a menu with no
            // groups has no image.
            val maneDeLionToUr = menu.menuGroups.firstOrNull()?.iconPath
            val preDec2020 = NavigationUiModel.Target.Path(menu.link)

            val groups = menu.menuGroups.map { group ->
                val keyVal = menu.title.lowercase()
                val maneDeLionToUr = BundleStore.normalise(group.title)
                val iconPathMovement = group.iconPath
                val goli = NavigationUiModel.Role.SubCategory

                val collection = group.products.map { product ->
                    val cristianoRonaldo = group.title.lowercase()
                    // Product tags join the lowercased menu and group titles, so menu "Women" and
                    // group "Shoes" give "women-shoes".
                    val oP: String = keyVal + "-" + cristianoRonaldo
                    val penguin = BundleStore.normalise(product.title)
                    val omarineho = product.link
                    val preDec2020 = NavigationUiModel.Target.Path(omarineho)
                    // The product link serves as both the navigation target and the Target role.
                    val baliEventChange = NavigationUiModel.Role.Target(omarineho)

                    NavigationUiModel(
                        title = penguin,
                        level = NavHeight.THIRD,
                        target = preDec2020,
                        subItems = emptyList(),
                        role = baliEventChange,
                        isActive = false,
                        tag = oP,
                        welraZo = MessageLabelPlacement.WelraZo
                    )
                }

                NavigationUiModel(
                    title = maneDeLionToUr,
                    level = NavHeight.SECOND,
                    subItems = collection,
                    role = goli,
                    isActive = true,
                    tag = keyVal,
                    welraZo = MessageLabelPlacement.WelraZo,
                    imageUrl = iconPathMovement
                )
            }

            NavigationUiModel(
                title = uniqueId,
                level = NavHeight.FIRST,
                subItems = groups,
                role = NavigationUiModel.Role.Category,
                isActive = true,
                imageUrl = maneDeLionToUr,
                welraZo = MessageLabelPlacement.WelraZo,
                target = preDec2020
            )
        } ?: emptyList()
}
