/*
 * Builds lambdas for list and option UIs. One fills a LazyRow with indicator dots bound to a
 * pager. The other turns a selected index into that option and passes it to onSelect.
 */
package app.compose2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.PagerState
import app.pdp.state.PdpComponent

// Content of the indicator's LazyRow, one dot per entry keyed by its index
internal fun indicatorRowContent(
    dots: List<IndicatorDotState>,
    pagerState: PagerState
): LazyListScope.() -> Unit = {
    itemsIndexed(dots, key = { _, item -> item.index }) { index, item ->
        IndicatorDot(index = index, dot = item, pagerState = pagerState)
    }
}

/**
 * The index must fall inside component.options, or the list lookup throws.
 */
internal fun selectOptionAt(
    onSelect: (Any?) -> Unit,
    component: PdpComponent.Options
): (Int) -> Unit = { index ->
    onSelect(component.options[index])
}
