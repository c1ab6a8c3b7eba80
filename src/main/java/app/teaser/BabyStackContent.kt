/*
 * Exposes the carousel module's teasers as a LazyListScope builder that can be passed wherever
 * such a lambda is expected.
 */
package app.teaser

import androidx.compose.foundation.lazy.LazyListScope
import app.cms.modules.BrandsAnimatorModule as CarouselModule
import app.cms.modules.ContentModule

class BabyStackContent(
    val module: CarouselModule,
    val onTeaserClick: (url: String, alt: String, sourceModule: ContentModule) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Effectively endless row of items
        scope.items(Int.MAX_VALUE) { index ->
            CarouselTeaser(module, onTeaserClick, index)
        }
    }
}
