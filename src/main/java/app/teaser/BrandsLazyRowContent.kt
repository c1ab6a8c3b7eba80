/*
 * Fills a LazyRow from a button list module. Invoking it on a LazyListScope adds one item per
 * module entry, and CarouselItemRenderer draws each one with the given spacing and callback.
 */
package app.teaser

import androidx.compose.runtime.internal.composableLambdaInstance
import app.cms.modules.ButtonListModule
import app.cms.modules.ContentModule

/**
 * LazyRow content that emits one item per entry of [module]'s items.
 */
class BrandsLazyRowContent(
    val spacing: Float,
    val module: ButtonListModule,
    val onClick: (String, String, ContentModule) -> Unit,
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    override fun invoke(lazyRow: androidx.compose.foundation.lazy.LazyListScope) {
        // A null key gives position-based keys, and every item has the same null content type.
        lazyRow.items(module.items.size, null, { null }, composableLambdaInstance(759982553, true, CarouselItemRenderer(spacing, module, onClick)))
    }
}
