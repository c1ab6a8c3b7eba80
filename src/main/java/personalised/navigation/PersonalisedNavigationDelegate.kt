/*
 * Personalises navigation order from department codes fetched for the user, when a feature flag is
 * on. The For You entry is dropped unless its own flag is on and its code was fetched. Items
 * without a positive position keep their order, with personalised ones moved to the end.
 * Positioned items are then inserted at their one-based position.
 */
package personalised.navigation

import app.evvoro.api.FeatureFlags
import sessionapi.MasIdRepository
import navigation2.NavigationUiModel

class PersonalisedNavigationDelegate(
  private val flags: FeatureFlags,
  private val client: MasIdRepository,
) : NavigationCustomizer {

  /**
   * Each value splits into two-character codes: "ABCD" gives "AB" and "CD", and "ABC" gives "AB"
   * and "C".
   */
  suspend fun getPersonalisedDeptCodes(): Set<String> {
    return client.filterParams(
      params = listOf("NV1"),
      forceRefresh = true,
    )
      .values.flatMap { it.chunked(2) }.toSet()  // split each value into two-character department codes
  }

  override suspend fun customizeNavigation(items: List<NavigationUiModel>): List<NavigationUiModel> {
    if (!flags.getBoolean("app.personalisednavigation.is-enabled", false)) return items

    val personalisedDeptCodes =
      getPersonalisedDeptCodes()
    val isForYouFlagEnabled = flags.getBoolean("app.foryou.is-enabled", false)

    val filteredModels = items.filter { item ->
      (isForYouFlagEnabled && personalisedDeptCodes.contains("FY")) || (item.departmentCode != "FY")  // keep For You only if enabled by the flag and personalised
    }

    // A null position counts as 0, so the item goes into the reordered group.
    val (itemsToOrder, itemsToReorder) =
      filteredModels.partition { item -> item.departmentPosition ?: 0 > 0 }

    // Follows the order of the code set. If several items share a code, the last one wins.
    val personalisedItems = personalisedDeptCodes.mapNotNull { deptCode -> itemsToReorder.lastOrNull { header -> header.departmentCode == deptCode } }
    val finalRegularList = (itemsToReorder.filter { it.departmentCode !in personalisedItems.map { i -> i.departmentCode }.toSet() } + personalisedItems).toMutableList()

    // Ascending insertion: position 2 into [A, B, C] gives [A, X, B, C]. A position beyond the
    // list size is appended.
    itemsToOrder.sortedWith(compareBy { it.departmentPosition }).forEach { item ->
      item.departmentPosition?.takeIf { it <= finalRegularList.size }?.let { finalRegularList.add(it - 1, item) } ?: finalRegularList.add(item)
    }
    return finalRegularList
  }

}
