/*
 * Card design choice pairing a name and image URL with the Choice id.
 */
package giftcard

import app.compose.Choice

data class GiftCardDesignOption(
    val name: String,
    override val id: String,
    val imageUrl: String,
): Choice
