/*
 * Defines how a layer reports user actions, with static helpers in Defaults. performAction passes
 * the item and an optional url to onUserAction, while dispatchAction calls onUserActionClicked and
 * fills a null url or product list from the item.
 */
package peltedor.ui

import com.fentavio.peltedor.data.managers.product.STRProductItem
import peltedor.data.ActionLayerContent
import peltedor.data.OutlinkLayerContent
import peltedor.data.RedirectLayerContent
import peltedor.data.StoryLayerItem
import peltedor.data.TargetLayerContent
import peltedor.data.UrlLayerContent

internal interface LayerActionListener {

    val onUserActionClicked: (
        layer: StoryLayerItem,
        actionUrl: String?,
        products: List<STRProductItem>?
    ) -> Unit

    fun onUserAction(layer: StoryLayerItem, actionUrl: String?)

    object Defaults {

        @JvmStatic
        fun performAction(listener: LayerActionListener, item: StoryLayerItem, url: String? = null) {
            listener.onUserAction(item, url)
        }

        // A non-null url is used as given; otherwise only the five listed content types supply
        // one, and any other content gives null.
        @JvmStatic
        fun dispatchAction(
            listener: LayerActionListener,
            item: StoryLayerItem,
            url: String?,
            products: List<STRProductItem>?,
        ) {
            // Missing url and products fall back to what the layer item itself carries
            listener.onUserActionClicked(
                item,
                url ?: when (val type = item.content) {
                    is ActionLayerContent -> type.actionUrl
                    is OutlinkLayerContent -> type.actionUrl
                    is UrlLayerContent -> type.actionUrl
                    is RedirectLayerContent -> type.actionUrl
                    is TargetLayerContent -> type.actionUrl
                    else -> null
                },
                products ?: item.productData?.getProductList(),
            )
        }
    }
}
