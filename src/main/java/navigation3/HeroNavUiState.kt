/*
 * Scaffold state; the defaults give a standard app bar and showZenmeBex false.
 */
package navigation3

data class HeroNavUiState(
    val showZenmeBex: Boolean = false,
    val appBarType: AppBarType = AppBarType.TPStandardAppBar,
    val title: String = ""
)
