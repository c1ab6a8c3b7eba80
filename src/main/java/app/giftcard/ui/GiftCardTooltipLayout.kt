/*
 * Builds the Compose pieces of a gift card form: a delivery-date selector with an info tooltip, a
 * text field with a placeholder, an error line and an optional tooltip, a bottom sheet header and
 * an alert body. DateRangePicker owns the date picker state and a show flag, picks the field shape
 * from the theme corner radius, and passes both to DateSelectorRow. DateSelectorRow draws the
 * clickable DeliveryDateField and, once it has been opened, the picker below it. Picks flow back
 * out through a LaunchedEffect to onDateSelected. Tooltip visibility is not stored here: callers
 * pass tooltipVisible, receive changes through onTooltipVisibilityChange, and must feed the new
 * value back in.
 */
package app.giftcard.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.dates.DatePattern
import app.dates.formatDate
import app.text.AnnotatedText
import app.theme.ThemeUtils.LocalPalette as LocalColors
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import app.theme.ThemeShapes
import app.ui.buttons.ClickableText
import app.ui.components.AppDatePicker
import app.ui.components.AppTextField
import app.ui.components.ClickableSurface
import app.ui.components.InfoTooltip
import uk.co.welnevio.android.R
import java.time.LocalDate

/**
 * Renders the delivery-date field for a picker that covers the current year through maxDateRange's
 * year, with selectableDates narrowing which days can be picked. selectedMillis is read only when
 * the picker state is first remembered, so later changes from the caller do not reset it, and
 * picks are reported out through onDateSelected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangePicker(
    onTooltipVisibilityChange: (Boolean) -> Unit,
    tooltip: @Composable () -> Unit,
    maxDateRange: LocalDate,
    selectedMillis: Long?,
    selectableDates: SelectableDateRange,
    tooltipVisible: Boolean,
    onDateSelected: (Long?) -> Unit
) {
    // Holds only the current year, which is the lower bound of yearRange, so earlier years never
    // appear in the picker.
    val startDateRange = LocalDate.now().year

    // A stored value of 0 means that no date has been selected yet
    val datePickerState =
        rememberDatePickerState(
            initialSelectedDateMillis = if (selectedMillis == 0L) null else selectedMillis,
            yearRange = startDateRange..maxDateRange.year,
            selectableDates = selectableDates
        )
    // Starts false, so the picker stays hidden until the field is clicked; remember keeps it
    // across recompositions.
    val showDatePicker = remember { mutableStateOf(false) }
    // Empty when nothing is selected, and DeliveryDateField treats empty text as the signal to
    // show its label instead.
    val dateText = datePickerState.selectedDateMillis?.let {
        formatDate(it, DatePattern.SHORT)
    } ?: ""
    // Keyed on the selection, so it runs on first composition and again after each pick; the first
    // run reports the initial value, which is null when the caller passed 0 or null.
    LaunchedEffect(datePickerState.selectedDateMillis) {
        onDateSelected(datePickerState.selectedDateMillis)
    }
    val cornerRadius = ThemeShapes.cornerRadius
    // Matches the 44.dp row height in DeliveryDateField, and the shape choice below depends on the
    // two being equal.
    val fieldHeight = 44.dp

    DateSelectorRow(
        shape =
            if (cornerRadius == 0.dp) {
                RectangleShape
            } else {
                // Pick the shape from the corner radius relative to the field height
                when (cornerRadius / fieldHeight) {
                    // Dp divided by Dp gives a plain Float that is compared exactly: a radius of
                    // 22.dp gives 0.5 and a pill shape with 50 percent corners, 44.dp gives 1.0
                    // and a circle, while 8.dp gives about 0.18 and falls through to
                    // RoundedCornerShape(8.dp).
                    0.5f -> RoundedCornerShape(50)
                    1.0f -> CircleShape
                    else -> RoundedCornerShape(cornerRadius)
                }
            },
        checked = showDatePicker.value,
        onClick = { showDatePicker.value = true },
        dateText = dateText,
        tooltip = tooltip,
        tooltipVisible = tooltipVisible,
        onTooltipVisibilityChange = onTooltipVisibilityChange,
        datePickerState = datePickerState
    )
}

/**
 * Lays out the field and its tooltip icon side by side, with the picker under them while checked
 * is true. datePickerState is shared with the caller, so picks made in AppDatePicker change the
 * state that the caller's LaunchedEffect watches.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateSelectorRow(
    shape: Shape,
    checked: Boolean,
    onClick: () -> Unit,
    dateText: String,
    tooltip: @Composable () -> Unit,
    tooltipVisible: Boolean,
    onTooltipVisibilityChange: (Boolean) -> Unit,
    datePickerState: DatePickerState
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Row {
            val colors = LocalColors.current
            // Unweighted children are measured first, so the field takes 90% of the row width and
            // the weighted tooltip Box gets what is left, less its 8.dp start padding.
            ClickableSurface(
                modifier = Modifier.fillMaxWidth(0.9f),
                shape = shape,
                color = colors.fieldBackground,
                border = BorderStroke(1.dp, colors.fieldBorder),
                onClick = onClick
            ) {
                DeliveryDateField(dateText)
            }
            Box(
                modifier =
                    Modifier
                        .padding(start = 8.dp)
                        .weight(0.1f)
                        .align(Alignment.CenterVertically)
            ) {
                InfoTooltip(
                    tooltip = tooltip,
                    isVisible = tooltipVisible,
                    modifier = Modifier.align(Alignment.CenterEnd),
                    onVisibilityChange = { onTooltipVisibilityChange(it) }
                ) {
                    // This button only ever passes true; any false value reaches the caller
                    // through onVisibilityChange above.
                    IconButton(onClick = { onTooltipVisibilityChange(true) }) {
                        GiftCardTooltip()
                    }
                }
            }
        }
        // Placed under the field row in the same Column, so the picker pushes content down rather
        // than covering it.
        if (checked) {
            AppDatePicker(state = datePickerState)
        }
    }
}


/**
 * Shows the formatted date, or the delivery-date label string when the text is empty, followed by
 * a 24.dp calendar image.
 */
@Composable
fun DeliveryDateField(
    deliveryDateText: String
) {
    Column {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(start = 12.dp, top = 4.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val label = if (deliveryDateText.isEmpty()) stringResource(R.string.delivery_date_lbl) else deliveryDateText
            // Weight 1f gives the text all the width the image does not use, which keeps the icon
            // at the row's end.
            AnnotatedText(
                text = label,
                style = LocalTypography.current.label,
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                color = LocalColors.current.textPrimary
            )

            Image(
                painter = painterResource(R.drawable.calendar_m_default),
                contentDescription = stringResource(R.string.choose_size_dropdown),
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

/**
 * Draws the question drawable at 30.dp and serves as the button content for both tooltip triggers
 * in this file.
 */
@Composable
fun GiftCardTooltip() {
    val modifier: Modifier = Modifier.size(30.dp)
    // A Color.Unspecified tint leaves the drawable's own colours as they are instead of applying
    // the content colour.
    Icon(
        painter = painterResource(R.drawable.question_m_default),
        contentDescription = stringResource(R.string.gift_card_recipient_fname_tooltip),
        modifier = modifier,
        tint = Color.Unspecified
    )
}

/**
 * Full-width header with the title centred in a weighted column and a close button at the end that
 * calls onHideSheet. The row's test tag is the title text itself, so two headers with the same
 * title share a tag.
 */
@Composable
fun BottomSheetHeader(title: String, onHideSheet: () -> Unit) {
    val colors = LocalColors.current
    val modifier =
        Modifier
            .background(colors.sheetHeaderBackground, RectangleShape)
            .fillMaxWidth()
            .testTag(title)

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f centres the title within the space left of the close button, not across the
        // full row width.
        Column(
            modifier = Modifier.weight(1f).padding(start = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AnnotatedText(
                text = title,
                style = LocalTypography.current.heading,
                modifier = Modifier.testTag("SHEET_HEADER_TITLE"),
                color = colors.sheetHeaderTitle
            )
        }
        IconButton(
            onClick = onHideSheet,
            modifier = Modifier.testTag("CLOSE_SHEET_BTN")
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}


/**
 * Single-line text field with an optional tooltip icon on its right and an error line below it.
 * isError is on whenever errorText is non-null, even when it is empty, and that same string is
 * drawn under the field.
 */
@Composable
fun TextFieldWithPlaceholder(
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    errorText: String?,
    onTooltipVisibilityChange: (Boolean) -> Unit,
    tooltip: @Composable () -> Unit,
    tooltipVisible: Boolean,
    trailingIcon: (@Composable () -> Unit)? = null,
    showTooltip: Boolean = true
) {
    val modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)

    Column(modifier = modifier) {
        Row(
            modifier =
                Modifier.fillMaxWidth()
        ) {
            // The field shrinks to 90% only when the tooltip Box is added after it; without the
            // tooltip it fills the row.
            AppTextField(
                modifier = Modifier.fillMaxWidth(if (showTooltip) 0.9f else 1.0f),
                value = value,
                enabled = true,
                isError = errorText != null,
                onValueChange = onValueChange,
                placeholder = {
                    AnnotatedText(
                        text = placeholder,
                        style = LocalTypography.current.body
                    )
                },
                trailingIcon = trailingIcon,
                singleLine = true
            )
            if (showTooltip) {
                Box(
                    modifier =
                        Modifier
                            .padding(start = 8.dp)
                            .weight(0.1f)
                            .align(Alignment.CenterVertically)
                ) {
                    InfoTooltip(
                        tooltip = tooltip,
                        isVisible = tooltipVisible,
                        modifier = Modifier.align(Alignment.CenterEnd),
                        onVisibilityChange = { onTooltipVisibilityChange(it) }
                    ) {
                        // Unlike the date row, this button toggles: it passes the negation of
                        // tooltipVisible, so a second tap asks to hide the tooltip.
                        IconButton(onClick = { onTooltipVisibilityChange(!tooltipVisible) }) {
                            GiftCardTooltip()
                        }
                    }
                }
            }
        }

        // Drawn with 8.dp top padding under the row, and only while errorText is non-null.
        errorText?.let {
            AnnotatedText(
                text = it,
                style = LocalTypography.current.caption,
                modifier = Modifier.padding(top = 8.dp),
                color = LocalColors.current.textError
            )
        }
    }
}

/**
 * Stacks a title, a body and an underlined dismiss link, each with 8.dp padding.
 */
@Composable
fun AlertContent(title: String, body: String, dismissAction: (Boolean) -> Unit) {
    Column {
        val typography = LocalTypography.current
        AnnotatedText(
            text = title,
            style = typography.heading,
            modifier = Modifier.padding(8.dp)
        )
        AnnotatedText(
            text = body,
            style = typography.body,
            modifier = Modifier.padding(8.dp)
        )
        // dismissAction always receives true from this link; nothing here passes false.
        ClickableText(
            modifier = Modifier.padding(8.dp),
            text = stringResource(R.string.btn_dismiss_text),
            textDecoration = TextDecoration.Underline,
            onClick = { dismissAction(true) }
        )
    }
}
