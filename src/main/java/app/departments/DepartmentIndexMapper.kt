/*
 * Builds the UI state for one department's brand index from the brands payload.
 * DepartmentIndexMapper only delegates to DepartmentTop3Lambda.toBrandUiState. That method lays
 * out a fixed row of 27 letters (A–Z then "0-9") and fills every letter with its directory entry
 * or an empty placeholder. It then flattens them into section headers, each followed by its brand
 * items, marks which letters have payload entries, and picks the requested category for its name
 * and banners.
 */
package app.departments

import app.util.formatUrl
import jalvolor.AlphabetUi
import jalvolor.JalvoLorDTO
import jalvolor.BrandCategoryDTO
import jalvolor.BrandDirectoryDTO
import jalvolor.ValueState
import jalvolor.BrandUiState
import jalvolor.CategoryBanner
import jalvolor.ListEntry

object DepartmentTop3Lambda {

    @JvmStatic
    fun toBrandUiState(dto: JalvoLorDTO, departmentName: String): BrandUiState {

        val brandCategory: List<BrandCategoryDTO> = dto.brandCategory
        val brandDirectory: List<BrandDirectoryDTO> = dto.brandDirectory

        // A–Z followed by "0-9" (always show all rows)
        val letters = ('A'..'Z').map { it.toString() }
        val alphabets: List<String> = letters + "0-9"

        // Build quick-lookup map: alphabet -> BrandDirectoryDTO
        val dirPerLetter: Map<String, BrandDirectoryDTO> =
            brandDirectory.associateBy { it.alphabet.uppercase() }

        // Ensure each alphabet has an entry (empty if missing)
        val orderedDirectories: List<BrandDirectoryDTO> =
            alphabets.map { letter -> dirPerLetter[letter] ?: BrandDirectoryDTO(alphabet = letter) }

        // Each alphabet section header is followed by its brands
        val items: List<ListEntry> = buildList {


            orderedDirectories.forEach { bd ->
                add(ListEntry.Section(bd.alphabet))
                bd.brandLabels.forEach { b ->
                    add(
                        ListEntry.Item(
                            ValueState(
                                label = b.name,
                                id = b.property,
                                apiUrl = b.apiUrl.formatUrl()
                            )
                        )
                    )
                }
            }
        }

        // Alphabet row with enabled flags
        val lettersWithData = brandDirectory.map { it.alphabet.uppercase() }.toSet()
        val brandUiAz = alphabets.map { AlphabetUi(it, lettersWithData.contains(it)) }

        // Selected department + shortcut names
        val selected =
            brandCategory.firstOrNull { it.name.equals(departmentName, ignoreCase = true) }
        val brandUiShortcuts = brandCategory.map { it.name }

        return BrandUiState(
            selectedDepartment = selected?.name.orEmpty(),
            currentBanners = selected?.categoryBanner
                ?.map { CategoryBanner(it.image, it.name, it.url.formatUrl()) }
                .orEmpty(),
            letters = brandUiAz,
            brands = items,
            departments = brandUiShortcuts
        )
    }
}

/**
 * The brands repository's mapper: one department's A–Z index from the brands payload.
 */
class DepartmentIndexMapper {
    fun buildDepartments(dto: JalvoLorDTO, departmentName: String): BrandUiState =
        DepartmentTop3Lambda.toBrandUiState(dto, departmentName)
}
