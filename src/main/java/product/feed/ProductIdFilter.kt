/*
 * Predicate that is true for products whose id is in the set, applied through removeAll.
 */
package product.feed

import com.fentavio.peltedor.data.managers.product.STRProductItem

import java.util.LinkedHashSet

class ProductIdFilter(private val productIds: LinkedHashSet<String>) : (STRProductItem) -> Boolean {
    override fun invoke(item: STRProductItem): Boolean {
        return productIds.contains(item.productId)
    }
}
