/*
 * Builds product items from a search response and merges them into the item map keyed by item
 * number. Each built item is also appended to the caller's result list in response order. Response
 * items pair with descriptors by index, and whether a lite product or a summary is present decides
 * which content-repository builder runs. Afterwards it may send a consent-gated view-item event,
 * and it always notifies filter analytics.
 */
package plp.cloud

import androidx.lifecycle.viewModelScope
import app.consent.ConsentBucket
import app.consent.isAllowed
import app.filters2.ItemNumbersItem
import app.plp.items.PlpItemUiConfig
import app.plp2.PriceCategory
import app.plp2.ProductItem
import kotlinx.coroutines.launch
import solritia.BundleSummary
import solritia.SolriTiaResult
import solritia.ProductSummary
import solritia.SofaSummary
import solritia.SuitSummary

class ItemsStateBuilder(
	private val itemsResponse: SolriTiaResult,
	private val viewModel: PlpViewModel,
	private val itemDescriptors: List<ItemNumbersItem>,
	private val listName: String?,
	private val wishlistIds: Set<String>,
	private val analytics: PlpItemUiConfig,
	private val resultItems: ArrayList<ProductItem>
) : (MutableMap<String, ProductItem>) -> Unit {

	override fun invoke(itemsState: MutableMap<String, ProductItem>) {


		// merge

		for ((i, product) in itemsResponse.items.withIndex()) {
			// Response items beyond the descriptor list are skipped, so the pairing relies on both
			// lists sharing the same order.
			val descriptor = itemDescriptors.getOrNull(i) ?: continue
			val itemNumber = descriptor.itemNumber

			// Items without product types build nothing and leave any existing map entry
			// untouched.
			val tp = product.productData.productTypes ?: continue

			val sum = tp.productSummary
			val sofa = tp.sofa
			val suit = tp.suitSummary
			val carpet = tp.genericSummary
			val lite = tp.itemLite

			val config = viewModel.config
			val criteriaUrl = config.criteriaUrl
			// Elvis binds tighter than ||, so the result is (existing entry's flag, or false) OR
			// the descriptor flag, and only when the overlay is enabled. For example, with the
			// overlay off the result is false whatever the descriptor says.
			val isPromotion = config.plpNewInOverlayEnabled && (itemsState[itemNumber]?.isNewIn()
				?: false || descriptor.newIn)

			// A lite entry wins over every summary kind. The URL is checked for sale before
			// clearance, so a URL containing both words yields Sale.
			val item: ProductItem? = if (lite != null) {
				viewModel.contentRepository.buildProductItem(
					actual = descriptor,
					item = lite,
					category = if (criteriaUrl.contains(
							"sale",
							ignoreCase = true
						)
					) PriceCategory.Sale
					else if (criteriaUrl.contains(
							"clearance",
							ignoreCase = true
						)
					) PriceCategory.Clearance
					else PriceCategory.Standard,
					isPromotion = isPromotion,
					wishList = wishlistIds,
					plpConfig = analytics,
					analytics = mapOf(
						"item_id" to lite.itemNumber,
						"price" to (lite.price?.price?.minPrice ?: 0.0),
						"item_list_name" to (listName ?: "PLP Items"),
						"index" to i,
						"quantity" to 1,
						"currency" to (lite.price?.currencyCode ?: ""),
						"item_name" to lite.title,
						"item_brand" to (lite.brand ?: ""),
						"item_category" to (lite.department ?: ""),
						"item_variant" to (lite.colour ?: ""),
					)
				)
			} else if (sum != null || suit != null || sofa != null || carpet != null) {
				// Takes the first non-null of product, suit, sofa and generic summaries. The
				// branch condition guarantees that the assertion holds.
				val summary = (sum ?: suit ?: sofa ?: carpet)!!
				viewModel.contentRepository.buildBundleItem(
					actual = descriptor,
					product = summary,
					category = if (criteriaUrl.contains(
							"sale",
							ignoreCase = true
						)
					) PriceCategory.Sale
					else if (criteriaUrl.contains(
							"clearance",
							ignoreCase = true
						)
					) PriceCategory.Clearance
					else PriceCategory.Standard,
					isPromotion = isPromotion,
					wishList = wishlistIds,
					plpConfig = analytics,
					analytics = mutableMapOf(
						"item_id" to summary.itemNumber,
						"price" to ((summary.colourways.firstOrNull()?.price)?.price?.minPrice
							?: 0.0),
						"item_list_name" to (listName ?: "PLP Items"),
						"index" to i,
						"quantity" to 1,
						"currency" to (summary.colourways.firstOrNull()?.price?.currencyCode ?: ""),

						).apply {
						// Type-specific analytics fields: sofas use colour as the item name and
						// type as the brand, with no category. Only bundles get bundled_item. A
						// summary matching none of these cases keeps only the base fields.
						when (summary) {
							is ProductSummary -> {
								put("item_name", summary.colourways.firstOrNull()?.title ?: "")
								put("item_brand", summary.brand ?: "")
								put("item_category", summary.department)
								put("item_variant", summary.colourways.firstOrNull()?.colour ?: "")
							}

							is BundleSummary -> {
								put("item_name", summary.colourways.firstOrNull()?.title ?: "")
								put("item_brand", summary.brand ?: "")
								put("item_category", summary.department)
								put("item_variant", summary.colourways.firstOrNull()?.colour ?: "")
								put("bundled_item", true)
							}

							is SofaSummary -> {
								put("item_name", summary.colourways.firstOrNull()?.colour ?: "")
								put("item_brand", summary.type)
								put("item_variant", summary.colourways.firstOrNull()?.colour ?: "")
							}

							is SuitSummary -> {
								put("item_name", summary.colourways.firstOrNull()?.title ?: "")
								put("item_brand", summary.brand ?: "")
								put("item_category", summary.department)
								put("item_variant", summary.colourways.firstOrNull()?.colour ?: "")
							}
						}
					}
				)
			} else null

			// A null result, whether no summary exists or a builder returns null, is neither
			// stored nor listed.
			item?.let {
				itemsState[itemNumber] = it
				resultItems.add(it)
			}
		}


		// --- Realtime ingress event ---
		if (isAllowed(
				viewModel.consentState,
				ConsentBucket.AppPersonalisation
			)
		) {
			// Titles come only from product summaries, across all response items, including those
			// skipped above.
			val titles =
				itemsResponse.items.mapNotNull { it.productData.productTypes?.productSummary?.title }
			viewModel.viewModelScope.launch {
				viewModel.sessionTracker.sendViewItemEvent(titles)
			}
		}

		// Runs on every call, whether or not consent allowed the event.
		viewModel.filterAnalytics.onItemsLoaded()
	}
}
