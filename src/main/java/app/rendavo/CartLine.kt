/*
 * Serializable cart item that buildCartRequest places in a cart event.
 */
package app.rendavo

import kotlinx.serialization.Serializable

@Serializable
data class CartLine(  
    val sku: String,  
    val pid: String,  
    val quantity: Int,  
    val currency: String,  
    val value: String  
)
