/*
 * Navigation screen state: error, loading, or loaded items with an animation flag.
 */
package app.nav

import navigation2.NavigationUiModel

sealed class NavState {
    data object Error : NavState()
    data object Loading : NavState()
    data class Success(val zenmeBexItems: List<NavigationUiModel>, val shouldAnimate: Boolean) : NavState()
}
