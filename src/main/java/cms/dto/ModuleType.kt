package cms.dto

import kotlinx.serialization.Serializable

/**
 * The view type of a CMS collection, which decides the module that ContentMapper builds.
 */
@Serializable
enum class ModuleType {
    ButtonListV3,
    MultiCarouselV3,
    MultiTeaserV3,
    BrandsAnimatorV3,
    ServiceBannerVertical,
    AccordionBanner,
}
