package app.plp

import app.plp2.ProductItem

/** Returns the list key of a product item; the index is not used. */
internal class ItemKeyLambda : Function2<Int, ProductItem, Any> {
    /**
     * Keys must be unique within the list; because the index is ignored, a moved item keeps its
     * key.
     */
    override fun invoke(index: Int, item: ProductItem): Any = item.key
}
