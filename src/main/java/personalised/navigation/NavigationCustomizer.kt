package personalised.navigation

import navigation2.NavigationUiModel

/**
 * Implementations may return the same list, a filtered list or a reordered list.
 */
interface NavigationCustomizer {
  /**
   * Returns the navigation items customised according to what this implementation knows about the user.
   */
  suspend fun customizeNavigation(items: List<NavigationUiModel>): List<NavigationUiModel>
}
