/*
 * Turns a decoded Rendavo response into titled recommendation groups, formatting each item's price
 * with the injected formatter.
 */
package app.rendavo

import app.evvoro.api.NumberFormatter
import app.pdp.state.Recommendation
import app.pdp.state.Recommendations

public class RendavoResponseMapper(
	private val priceFormatter: NumberFormatter,
) {

	internal fun toProductGroups(dto: RendavoResponseDto): List<Recommendations> {
		// Only the first response counts. If there is no response or it has no actions, the result
		// is an empty list.
		val actions = dto.data.responses.firstOrNull()?.actions.orEmpty()

		// First title of each action, paired with its component id
		val splittedTitles = actions.mapNotNull { action ->
			action.json?.titles.orEmpty().firstOrNull()?.let { title ->
				title.text to title.component
			}
		}

		// Extract all recommendations list with data
		val actionsHavingRecommendations = actions.mapNotNull { action ->
			val items = action.items.orEmpty()
			val componentId = action.component
			// An action needs both a non-empty items list and a component id to form a group.
			if (items.isNotEmpty() && componentId != null) {
				items to componentId
			} else null
		}

		// Build final processed list
		return actionsHavingRecommendations.mapNotNull { (items, componentId) ->
			val title = splittedTitles.firstOrNull { it.second == componentId }?.first ?: return@mapNotNull null
			Recommendations(
				title = title,
				recommendations = items.map {
					val formattedPrice = with(priceFormatter) {
						// min and max are both the item's own price, so each item gets a
						// single-value range.
						formatRange(
							min = it.price,
							max = it.price,
						)
					}
					return@map Recommendation(
						itemNumber = it.itemGroupId,
						title = it.title,
						description = it.description ?: "",
						formattedPrice = formattedPrice,
						formattedSalePrice = null,
						formattedOriginalPrice = null,
						imageUrl = it.imageLink,
						styleLink = it.link,
					)
				},
			)
		}
	}
}
