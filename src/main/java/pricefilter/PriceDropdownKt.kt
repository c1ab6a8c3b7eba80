/*
 * Renders the closed field of an exposed dropdown as a read-only price input with a chevron drawn
 * over its right edge. The caller passes the price as an integer with country and currency codes
 * for formatting, plus the expanded flag, which only turns the chevron; opening and closing the
 * menu is left to the surrounding ExposedDropdownMenuBox.
 */
package pricefilter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import currency.CurrencyFormatter
import input.InputField
import palette.currentColors
import uk.co.welnevio.android.R

/**
 * As an extension on ExposedDropdownMenuBoxScope it can only be called inside an
 * ExposedDropdownMenuBox, which is what makes menuAnchor available below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.CurrencyDropdown(
    value: Int,
    countryCode: String,
    currencyCode: String,
    expanded: Boolean
) {
    // CenterEnd stacks the icon on top of the field at its right end, so the field needs no
    // trailing icon of its own.
    Box(contentAlignment = Alignment.CenterEnd) {
        // onValueChange is a no-op and readOnly is set because the text only mirrors value; a new
        // price appears only when the caller recomposes with a different value.
        InputField(
            value = CurrencyFormatter.formatPrice(value, countryCode, currencyCode, false),
            modifier = Modifier.menuAnchor(),
            onValueChange = {},
            suffix = null,
            readOnly = true,
            inputShape = RoundedCornerShape(22.dp),
            colors = ExposedDropdownMenuDefaults.textFieldColors(
                focusedTextColor = currentColors().black,
                unfocusedTextColor = currentColors().black,
                focusedContainerColor = currentColors().inputBackground,
                unfocusedContainerColor = currentColors().inputBackground,
                focusedIndicatorColor = currentColors().inputBorder,
                unfocusedIndicatorColor = currentColors().inputBorder,
                disabledIndicatorColor = currentColors().inputBorder,
                focusedTrailingIconColor = currentColors().inputBorder,
                unfocusedTrailingIconColor = currentColors().inputBorder,
            ),
        )
        // When expanded is true the 24dp chevron is turned by MAX_ROTATION_ANGLE so it points the
        // other way; when false it stays unrotated, 12dp in from the field's end.
        Icon(
            painter = painterResource(R.drawable.chevron_down_m_default),
            contentDescription = stringResource(R.string.price_dropdown),
            modifier = Modifier
                .padding(end = 12.dp)
                .rotate(if (expanded) MAX_ROTATION_ANGLE else 0f)
                .size(24.dp),
            tint = currentColors().iconPrimary
        )
    }
}

/**
 * Half turn in degrees, applied to the chevron only while the menu is open.
 */
private const val MAX_ROTATION_ANGLE = 180f
