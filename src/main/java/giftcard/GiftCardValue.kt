/*
 * Selectable card amount: display name, value kept as a string, and Choice id.
 */
package giftcard

import app.compose.Choice

data class GiftCardValue(
    val name: String,
    val value: String,
    override val id: String,
): Choice
