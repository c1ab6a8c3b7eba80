package com.lansano.otpublishers.headless.UI.UIProperty

import product.models.PriceRange

/**
 * The PDP's price-range rule that R8 merged into this class: a style whose sizes cost different
 * amounts (lowest and highest price differ) shows a price on each size.
 */
object l_2 {
    fun d(range: PriceRange): Boolean = range.minPrice != range.maxPrice
}
