package app.ui.components

import app.filters2.FilterItem
import app.filters2.ItemNumbersFilterOption
import app.ui.components.FiltersState.FilterSelection
import app.ui.components.ValueState.SelectionState
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules by which the product list's filters become the filter sheet's groups. */
class FiltersStateTest {

    private fun option(name: String, selected: Boolean = false) = ItemNumbersFilterOption(name, name.lowercase(), 1, selected)

    @Test
    fun filterItemsBecomeGroupsWithPriceFirstAndTheirSelection() {
        val state = FiltersState(
            filterId = "colour",
            filterResult = 12,
            filters = listOf(
                FilterItem.Filter("colour", "Colour", listOf(option("Red", selected = true), option("Blue"))),
                FilterItem.Filter("size", "SI", listOf(option("10"))),
                FilterItem.Price("price", "Price", min = 0, max = 500, selectedMin = 100, selectedMax = 500, currencyCode = "GBP"),
            ),
        )
        val (price, colour, size) = state.otherFilters
        // Price comes first whatever the input order; a narrowed range counts as chosen.
        assertEquals("price", price.filterInfo.id)
        assertEquals(SelectionState.Selected, price.optionStates.single().selectionState)
        assertEquals(FilterSelection.NotSelectedWithOptions, price.selectionState)
        // The group named by filterId with a chosen option is the selected one; names are normalised.
        assertEquals(FilterSelection.SelectedWithOptions, colour.selectionState)
        assertEquals(listOf(SelectionState.Selected, SelectionState.None), colour.optionStates.map { it.selectionState })
        assertEquals("size", size.filterInfo.name)
        assertEquals(FilterSelection.NotSelectedWithoutOptions, size.selectionState)
    }

    @Test
    fun mergingPriceFiltersTakesTheBoundsAndKeepsTheSelection() {
        fun price(vararg params: Pair<String, String>) = FilterGroup.StandardFilterGroup(
            FilterGroup.FilterInfo("price", "price", ValueState.FilterKind.Price),
            listOf(ValueState(mapOf(*params), SelectionState.Selected)),
            FilterSelection.SelectedWithOptions,
        )
        val merged = FiltersState.FilterMerger.mergePriceFilters(
            price("min" to "0", "max" to "500", "selectedMin" to "100", "selectedMax" to "200"),
            price("min" to "50", "max" to "300"),
        )
        assertEquals(
            mapOf("min" to "50", "max" to "300", "selectedMin" to "100", "selectedMax" to "200"),
            merged.optionStates.single().params,
        )
        // Bounds missing from the other group become "0".
        assertEquals("0", FiltersState.FilterMerger.mergePriceFilters(merged, price()).optionStates.single().params["max"])
    }

    @Test
    fun brandsListThePopularFiveThenLetterSections() {
        val names = listOf("Zeta", "alpha", "Beta", "Apex", "Mode", "Lumen")
        val brands = FilterGroup.BrandFilterGroup(
            FilterGroup.FilterInfo("brand", "brand", ValueState.FilterKind.Brand),
            names.map { ValueState(mapOf("name" to it), SelectionState.None) },
            FilterSelection.NotSelectedWithoutOptions,
        )
        val shown = brands.orderedAlphabeticalBrands.map {
            when (it) {
                is FilterGroup.BrandFilterGroup.BrandEntry.Section -> "[${it.value}]"
                is FilterGroup.BrandFilterGroup.BrandEntry.Item -> it.brand.params.getValue("name")
            }
        }
        assertEquals(
            listOf("[Popular Brands]", "Zeta", "alpha", "Beta", "Apex", "Mode",
                "[A]", "alpha", "Apex", "[B]", "Beta", "[L]", "Lumen", "[M]", "Mode", "[Z]", "Zeta"),
            shown,
        )
    }
}
