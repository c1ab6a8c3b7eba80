/*
 * Turns one position of a product listing grid into its composable: an instance holds the item
 * list and a set of event lambdas, and each call looks up the item at the given index and
 * dispatches on its ProductItem subtype to a matching composable. For most subtypes the lambdas
 * are not passed straight through; each one is wrapped together with the current item in a small
 * handler object that remember caches across recompositions. Every branch that takes a setFlag
 * gets its own wrapper around the same Boolean MutableState, pageScope, so all those wrappers
 * receive one shared state object. Calls must come from inside a lazy grid item, since the
 * modifier is built from LazyGridItemScope.
 */
package app.plp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.cms.ui.NextAdView
import app.plp.items.StandardPlpItem
import app.plp.items.colorWaySection
import app.plp.items.plpItem
import app.plp.items.renderSofaPlpItem
import app.plp.items.showItemContent
import app.plp2.ProductItem
import locale.LocaleDataProvider
import product.category.ProductCategory
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Renders one entry of items per call, chosen by index, and wires the constructor callbacks into
 * per-item handlers. Every branch except NextAd and Error passes the same kind of string, built
 * from type, item number and class name, to testTag together with the scope.
 */
internal class PlpItemContent4(
    private val items: List<ProductItem>,
    private val onItemClick: ux.u_2,
    private val onImpression: (Int, ProductItem) -> Unit,
    private val onLinkClick: (Int, String) -> Unit,
    private val onSelect: (Int, Int, ProductItem) -> Unit,
    private val onAddClick: (Int, ProductItem) -> Unit,
    private val isCompact: Boolean,
    private val theme: LocaleDataProvider,
    private val onRemove: (Int, ProductItem) -> Unit,
    private val onSort: (Int, String) -> Unit,
    private val pageScope: androidx.compose.runtime.MutableState<Boolean>
) {
    /**
     * Because invoke is an operator, the instance is called like a function with the grid item
     * scope and a position, for example content(scope, 3). It is composable, so it may only run
     * during composition. The remember calls inside are tied to this call site, so the handler
     * objects belong to whichever grid slot is composing them.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index is used as is, with no bounds check. It must lie in 0 until items.size, so
        // with three items an index of 3 throws IndexOutOfBoundsException. The item is fetched
        // again on every call, and its subtype alone picks the branch below.
        val item = items[index]
        // Most branches build the modifier the same way. scope.run is needed because animateItem
        // is only reachable with LazyGridItemScope as receiver; the test tag is added next, and
        // fillMaxWidth(1f) then fills the whole cell. For type sofa, item number 12 and subtype
        // Sofa, the tag is plp-sofa-12-Sofa. Keyed remember calls rebuild a wrapper only when one
        // of their keys changes, while the unkeyed setFlag wrappers are created once and keep the
        // first pageScope they saw. The WelraZoActive branch passes false for detailsDisabled and
        // its display flags instead of reading them from the item.
        when (item) {
                    is ProductItem.Loading -> {
                        // The category comes from comparing item.type with each ProductCategory
                        // title while ignoring case, so a type of SOFA would match a title of
                        // Sofa. find returns the first hit in the order the entries are declared,
                        // so if two titles differed only in case, the earlier one would win. The
                        // lookup runs on each recomposition because it is not wrapped in remember.
                        val modifier =
                            scope.run { Modifier.animateItem() }.testTag("plp-${item.type}-${item.itemNumber}-${item.javaClass.simpleName}").fillMaxWidth(
                                1f
                            )
                        // Unmatched types fall back to UNKNOWN
                        val productCategory =
                            ProductCategory.entries.find { it.title.equals(item.type, true) } ?: ProductCategory.UNKNOWN
                        // Loading rows get only the modifier and the category. No event lambda
                        // from the constructor is wired to them, so they report no clicks or
                        // impressions from here.
                        PlpLoadingItem(modifier, productCategory)
                    }

                    is ProductItem.Standard ->
                        showItemContent(
                            modifier =
                                scope.run { Modifier.animateItem() }.testTag("plp-${item.type}-${item.itemNumber}-${item.javaClass.simpleName}").fillMaxWidth(
                                    1f
                                ),
                            product = item,
                            setFlag = remember { SetFlagAction(pageScope) },
                            onProductClick = remember(item, onItemClick) { PlpItemClickHandler(item, onItemClick) },
                            onImpression = remember(onImpression, item) { IndexedCallback2(onImpression, item) },
                            onItemNumberClick = remember(onLinkClick) { ItemNumberToggleAction(onLinkClick) },
                        )

                    is ProductItem.Suit ->
                        renderSofaPlpItem(
                            modifier =
                                scope.run { Modifier.animateItem() }.testTag("plp-${item.type}-${item.itemNumber}-${item.javaClass.simpleName}").fillMaxWidth(
                                    1f
                                ),
                            product = item,
                            setFlag = remember { SuitSetTrueAction(pageScope) },
                            onProductClick = remember(item, onItemClick) { SuitSelectAction(item, onItemClick) },
                            onImpression = remember(onImpression, item) { SuitNumberClickHandler(onImpression, item) },
                            onItemNumberClick = remember(onLinkClick) { ItemNumberCallback(onLinkClick) },
                        )

                    is ProductItem.Sofa ->
                        colorWaySection(
                            modifier =
                                scope.run { Modifier.animateItem() }.testTag("plp-${item.type}-${item.itemNumber}-${item.javaClass.simpleName}").fillMaxWidth(
                                    1f
                                ),
                            product = item,
                            setFlag = remember { PlpSetFlagAction(pageScope) },
                            onProductClick = remember(item, onItemClick) { app.plp.ItemClickHandler(item, onItemClick) },
                            onImpression = remember(onImpression, item) { IndexCallbackLambda(onImpression, item) },
                            onItemNumberClick = remember(onLinkClick) { StringBooleanCallback(onLinkClick) },
                        )

                    is ProductItem.Bundle2 ->
                        StandardPlpItem(
                            modifier =
                                scope.run { Modifier.animateItem() }.testTag("plp-${item.type}-${item.itemNumber}-${item.javaClass.simpleName}").fillMaxWidth(
                                    1f
                                ),
                            product = item,
                            setFlag = remember { SetTrueAction2(pageScope) },
                            onProductClick = remember(item, onItemClick) { BundleItemClickHandler(item, onItemClick) },
                            onImpression = remember(onImpression, item) { IndexedCallback(onImpression, item) },
                            onItemNumberClick = remember(onLinkClick) { ItemNumberChangeAction(onLinkClick) },
                        )

                    is ProductItem.Lite ->
                        plpItem(
                            modifier =
                                scope.run { Modifier.animateItem() }.testTag("plp-${item.type}-${item.itemNumber}-${item.javaClass.simpleName}").fillMaxWidth(
                                    1f
                                ),
                            product = item,
                            setFlag = remember { ShowFlagAction(pageScope) },
                            onProductClick = remember(onItemClick, item) { ProductShareClick(onItemClick, item) },
                            onItemNumberClick = remember(onLinkClick) { ItemNumberClickAdapter(onLinkClick) },
                            onBrandClick = remember(onSelect, item) { PlpBrandClickAction(onSelect, item) },
                            onOptionSelected = remember(onAddClick, item) { PlpOptionClickAction(onAddClick, item) },
                            isCompact = isCompact
                        )

                    is ProductItem.NextAd -> {
                        // The ad skips the shared modifier, so this code gives it no item
                        // animation, no test tag and no width modifier, and its size is left to
                        // NextAdView. The view name is fixed, while the ad type text is built from
                        // the page id, so an adPageId of 7 gives PLP Next Ad 7. theme is passed
                        // straight through here, as it is to buildLabels in the sale and clearance
                        // branches.
                        NextAdView(
                            adviewName = "NEXT-ADS-PLP",
                            adPageId = item.adPageId,
                            adPosition = item.adPosition,
                            adType = "PLP Next Ad ${item.adPageId}",
                            isAdaptiveBackground = true,
                            theme = theme
                        )
                    }

                    is ProductItem.SaleSuccess -> {
                        // Sale items go through the same composable as clearance items, with
                        // PriceType.Sale. The size labels come from buildLabels on every
                        // recomposition, since that call is not wrapped in remember. Two item
                        // flags are passed under other names: showRatings feeds showBestSeller and
                        // showFitsOverlay feeds showCompleteTheLook. Here onProductClick wraps
                        // onImpression, onAddClick wraps the constructor's onAddClick, and
                        // onOptionSelected wraps onRemove, each bundled with the current item.
                        SaleAndClearanceItem(
                            modifier =
                                scope.run { Modifier.animateItem() }.testTag("plp-${item.type}-${item.itemNumber}-${item.javaClass.simpleName}").fillMaxWidth(
                                    1f
                                ),
                            isNew = item.newIn,
                            showBestSeller = item.showRatings,
                            showCompleteTheLook = item.showFitsOverlay,
                            brand = item.brandTitle,
                            priceType = PriceType.Sale,
                            colorInfo = item.colorWays,
                            addingToBag = item.addingToBag,
                            sizes = buildLabels(item.sizes, theme),
                            priceHistory = item.priceHistory,
                            showPriceHistory = item.showPriceHistory,
                            showFavourites = item.showFavourites,
                            selectedSizeIndex = item.selectedSizeIndex,
                            setFlag = remember { SetTrueAction4(pageScope) },
                            onProductClick = remember(onImpression, item) { IndexCallback(onImpression, item) },
                            onAddClick = remember(onAddClick, item) { TwoStringCallback(onAddClick, item) },
                            onOptionSelected = remember(onRemove, item) { IndexedCallbackAdapter(onRemove, item) },
                            discountPercent = item.discountFraction,
                            showDiscount = item.showDiscountSash,
                            discountType = item.discountType
                        )
                    }

                    is ProductItem.ClearanceSuccess -> {
                        // Clearance items reuse the sale layout with PriceType.Clearance and the
                        // same field mapping, but each callback goes through its own wrapper
                        // class. A change to one branch's parameters or wrappers therefore has to
                        // be repeated in the other to keep sale and clearance rows behaving alike.
                        // discountFraction is passed to discountPercent unchanged, so this code
                        // does no scaling between a fraction and a percentage.
                        SaleAndClearanceItem(
                            modifier =
                                scope.run { Modifier.animateItem() }.testTag("plp-${item.type}-${item.itemNumber}-${item.javaClass.simpleName}").fillMaxWidth(
                                    1f
                                ),
                            isNew = item.newIn,
                            showBestSeller = item.showRatings,
                            showCompleteTheLook = item.showFitsOverlay,
                            brand = item.brandTitle,
                            priceType = PriceType.Clearance,
                            colorInfo = item.colorWays,
                            addingToBag = item.addingToBag,
                            sizes = buildLabels(item.sizes, theme),
                            priceHistory = item.priceHistory,
                            showPriceHistory = item.showPriceHistory,
                            showFavourites = item.showFavourites,
                            selectedSizeIndex = item.selectedSizeIndex,
                            setFlag = remember { ClearanceSetTrueAction(pageScope) },
                            onProductClick = remember(onImpression, item) { IndexedTitleCallback(onImpression, item) },
                            onAddClick = remember(onAddClick, item) { TitleActionInvoker(onAddClick, item) },
                            onOptionSelected = remember(onRemove, item) { SelectionCallback(onRemove, item) },
                            discountPercent = item.discountFraction,
                            showDiscount = item.showDiscountSash,
                            discountType = item.discountType
                        )
                    }

                    is ProductItem.WelraZoPreview ->
                        WelraZoPreviewItem(
                            modifier =
                                scope.run { Modifier.animateItem() }.testTag("plp-${item.type}-${item.itemNumber}-${item.javaClass.simpleName}").fillMaxWidth(
                                    1f
                                ),
                            isNew = item.newIn,
                            showBestSeller = item.showRatings,
                            showCompleteTheLook = item.showFitsOverlay,
                            brand = item.brandTitle,
                            colorInfo = item.colorWays,
                            sizes = item.sizeOptions,
                            priceHistory = item.priceHistory,
                            showPriceHistory = item.showPriceHistory,
                            isFavourite = item.isFavourite,
                            showFavourites = item.showFavourites,
                            addingToBag = item.addingToBag,
                            selectedSizeIndex = item.selectedSize,
                            setFlag = remember { WelraZoPreviewSetTrueAction(pageScope) },
                            onProductClick = remember(onImpression, item) { IndexedCallbackOne(onImpression, item) },
                            onAddClick = remember(onItemClick, item) { WelraZoAction(onItemClick, item) },
                            onOptionSelected = remember(onSelect, item) { SwatchUrlsListener(onSelect, item) },
                            onSortClick = remember(onSort, item) { SelectionAction(onSort, item) },
                            discountPercent = item.discountFraction,
                            showDiscount = item.showDiscountSash
                        )

                    is ProductItem.WelraZoActive ->
                        PriceHistorySection(
                            modifier =
                                scope.run { Modifier.animateItem() }.testTag("plp-${item.type}-${item.itemNumber}-${item.javaClass.simpleName}").fillMaxWidth(
                                    1f
                                ),
                            detailsDisabled = false,
                            showBestSeller = false,
                            showCompleteTheLook = false,
                            brand = item.brandTitle,
                            colorInfo = item.colorWays,
                            addingToBag = item.addingToBag,
                            sizes = item.sizeOptions,
                            priceHistory = item.priceHistory,
                            showPriceHistory = false,
                            showFavourites = false,
                            selectedSizeIndex = item.selectedSize,
                            setFlag = remember { SetTrueAction(pageScope) },
                            onProductClick = remember(onImpression, item) { IndexCallbackWithItem(onImpression, item) },
                            onAddClick = remember(onItemClick, item) { ItemClickAction(onItemClick, item) },
                            onOptionSelected = remember(onAddClick, item) { AddClickAction(onAddClick, item) },
                            onSortClick = remember(onSelect, item) { LabelsCallbackAdapter(onSelect, item) },
                            discountPercent = item.discountFraction,
                            showDiscount = item.showDiscountSash
                        )

                    // Error items render nothing
                    is ProductItem.Error -> Unit
                }
    }
}
