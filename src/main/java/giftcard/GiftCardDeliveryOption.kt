/*
 * Describes a delivery choice that exposes its id through Choice; charge and value limits are
 * optional.
 */
package giftcard

import app.compose.Choice

data class GiftCardDeliveryOption(
    val name: String,
    override val id: String,
    val description: String,
    val priority: Int,
    val deliveryCharge: Double?,
    val maxValue: Double?,
    val minValue: Double?,
    val showCalendar: Boolean,
    val formattedOption: String,
    var selectedDate: Long? = null,
    var customDateValueSelected: String? = null
): Choice
