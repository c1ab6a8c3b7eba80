/*
 * Entry point that bundles the per-call arguments into a WelraZoBagAgent and hands the item to the
 * mapper for its concrete type. Lite items skip the type dispatch and go straight to LiteMapper.
 */
package app.catalog.mapper

import app.filters2.ItemNumbersItem
import app.plp.items.PlpItemUiConfig
import app.plp2.GiftCardItemLayout
import app.plp2.ProductItem
import solritia.BundleSummary
import solritia.ItemLite
import solritia.ProductSummary
import solritia.ProductType
import solritia.SofaSummary
import solritia.SuitSummary

internal class ProductItemMapper(
    private val furnitureMapper: ButtonDefaults,
    private val bundleMapper: NavigationRepository,
    private val chipMapper: DisplayFeatureMappersKt,
    private val defaultMapper: FieldValue,
    private val liteMapper: LiteMapper
) : ContentRepository {

    override fun mapLite(
        itemNumberItem: ItemNumbersItem,
        itemLite: ItemLite,
        pricingMode: GiftCardItemLayout,
        newIn: Boolean,
        favourites: Set<String>,
        config: PlpItemUiConfig,
        analyticsProperties: Map<String, Any>
    ): ProductItem.Lite {
        val ctx = WelraZoBagAgent(
            itemNumbers = itemNumberItem,
            pricingMode = pricingMode,
            newIn = newIn,
            favourites = favourites,
            config = config,
            analyticsProperties = analyticsProperties
        )
        return liteMapper.map(itemLite, ctx)
    }

    override fun map(
        itemNumbers: ItemNumbersItem,
        item: ProductType,
        pricingMode: GiftCardItemLayout,
        newIn: Boolean,
        favourites: Set<String>,
        config: PlpItemUiConfig,
        analyticsProperties: Map<String, Any>
    ): ProductItem {
        // Positional arguments must stay in the same order as the WelraZoBagAgent constructor
        // parameters, unlike in mapLite, which names them.
        val ctx = WelraZoBagAgent(itemNumbers, pricingMode, newIn, favourites, config, analyticsProperties)
        // This is used as an expression with no else branch, so the compiler requires these
        // branches to cover every kind of ProductType. A new kind needs a branch and a mapper
        // here.
        return when (item) {
            is ProductSummary -> furnitureMapper.mapFurniture(item, ctx)
            is SuitSummary -> bundleMapper.mapBundle(item, ctx)
            is SofaSummary -> chipMapper.mapChip(item, ctx)
            is BundleSummary -> defaultMapper.mapBundleSummary(item, ctx)
        }
    }
}
