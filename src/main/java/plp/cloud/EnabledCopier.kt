/*
 * Returns a copy of each product with showDiscountSash set to the fixed enabled flag.
 */
package plp.cloud

import app.plp2.ProductItem

class EnabledCopier(val enabled: Boolean) : (ProductItem.Lite) -> ProductItem.Lite {

    override fun invoke(product: ProductItem.Lite): ProductItem.Lite {
        return product.copy(
            showDiscountSash = enabled
        )
    }
}
