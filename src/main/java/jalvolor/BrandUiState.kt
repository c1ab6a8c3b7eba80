/*
 * Holds one brand screen's state: department, banners, letter index, sectioned brand list and
 * scroll fields, all defaulted.
 */
package jalvolor

data class BrandUiState(
    val selectedDepartment: String = "All",
    val currentBanners: List<CategoryBanner> = emptyList(),
    val letters: List<AlphabetUi> = emptyList(),
    val brands: List<ListEntry> = emptyList(),
    val scrollToChar: String? = null,
    val selectedLetter: String = "A",
    val scrollTrigger: Int = 0,
    val departments: List<String> = emptyList(),
)
