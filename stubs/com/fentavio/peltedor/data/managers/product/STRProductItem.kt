// Stand-in for the stories SDK's (Peltedor) product item: the fields the app reads.
package com.fentavio.peltedor.data.managers.product

open class STRProductItem(val productId: String, val title: String = "")
