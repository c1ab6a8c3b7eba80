/*
 * Renders the gift card recipient form inside a lazy list item: a header with a back action, first
 * and last name fields, an address area driven by the postcode lookup state, and a message field
 * with a remaining-character counter. Text and focus live in MutableState holders supplied by the
 * caller, so typing or picking an address writes straight into them and the next recomposition
 * reads them back. Address entry has two stages: a dropdown of lookup results while no address is
 * selected, then a read-only summary whose edit button passes null to onAddressSelected.
 */
package app.giftcard.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.chip.StyledText
import app.components.AppDropdown
import app.components.AppTextButton
import app.dranoto.FormField
import app.dranoto.PostcodeResult
import app.dranoto.RecipientNameState
import app.postcode.Address
import app.textfield.AppTextField
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import uk.co.welnevio.android.R

/**
 * Every property is a val, so nameValidation, postcodeLookupState and the initials are fixed for
 * this instance and change only when a new instance is rendered.
 */
class GiftCardRecipientItem(
    val onBackClick: () -> Unit,
    val nameValidation: RecipientNameState,
    val firstNameInitial: String?,
    val lastNameInitial: String?,
    val postcodeLookupState: PostcodeResult.PostcodeLookupState,
    val loadingContent: @Composable () -> Unit,
    val messageLimiter: Regex,
    val firstNameFocused: MutableState<Boolean>,
    val firstNameText: MutableState<String>,
    val lastNameFocused : MutableState<Boolean>,
    val lastNameText: MutableState<String>,
    val onAddressSelected: (Address?) -> Unit,
    val addressLine1Text: MutableState<String>,
    val addressLine2Text: MutableState<String>,
    val cityText: MutableState<String>,
    val countyText : MutableState<String>,
    val postcodeText: MutableState<String>,
    val messageText: MutableState<String>,
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        RecipientSheetHeader(stringResource(R.string.gift_card_recipient_sheet_title), onBackClick)
        HorizontalDivider(color = LocalAppColors.current.divider)

        // remember with no keys keeps the first lambda for this call site, and that lambda writes
        // to the firstNameFocused of the instance it was first created from.
        val onFirstNameFocusChange = remember { { focused: Boolean -> firstNameFocused.value = focused } }
        // An error message is produced only when the field is FormField.InvalidField; any other
        // field state passes null, so no error is shown.
        val firstNameErrorMsg = if (nameValidation.firstName is FormField.InvalidField) stringResource(R.string.gift_card_recipient_firstname_error) else null
        RecipientTextField(
            firstNameText.value,
            firstNameInitial,
            remember { { text: String -> firstNameText.value = text } },
            firstNameErrorMsg,
            onFirstNameFocusChange,
            { NameFieldLabel(firstNameInitial, onFirstNameFocusChange) },
            firstNameFocused.value,
            spacerSize = true
        )

        // The last-name field follows the same rules as the first-name field, using its own focus
        // holder, text holder and error string.
        val onLastNameFocusChange = remember { { focused: Boolean -> lastNameFocused.value = focused } }
        val lastNameErrorMsg = if (nameValidation.lastName is FormField.InvalidField) stringResource(R.string.gift_card_recipient_lastname_error) else null
        RecipientTextField(
            lastNameText.value,
            lastNameInitial,
            remember { { text: String -> lastNameText.value = text } },
            lastNameErrorMsg,
            onLastNameFocusChange,
            { NameFieldLabel(lastNameInitial, onLastNameFocusChange) },
            lastNameFocused.value,
            spacerSize = true
        )

        // Loading and Idle both show loadingContent, so the address UI appears only once a lookup
        // has succeeded.
        when (postcodeLookupState) {
            is PostcodeResult.PostcodeLookupState.Loading -> loadingContent()
            is PostcodeResult.PostcodeLookupState.Success -> {
                val lookupResult = postcodeLookupState.result
                val selectedAddress = lookupResult.selectedAddress
                // A null selectedAddress means the user has not yet chosen one of the looked-up
                // addresses, so the dropdown is shown.
                if (selectedAddress == null) {
                    // For example, line1 "1 High St", blank line2 and line3, town "Leeds", blank
                    // county and postcode "LS1 1AA" become the option "1 High St, Leeds, LS1 1AA".
                    Box(Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
                        // One line per address: its non-blank parts joined by commas
                        val addressDisplayList = lookupResult.addresses.map { address ->
                            listOf(
                                address.line1,
                                address.line2,
                                address.line3,
                                address.town,
                                address.county,
                                address.postcode
                            ).filter { !it.isBlank() }.joinToString(", ")
                        }
                        // The handler is rebuilt when the lookup state or callback changes.
                        // Because the options were mapped from lookupResult.addresses in order,
                        // the selected index points back at the matching Address.
                        AppDropdown(
                            Modifier.height(56.dp),
                            stringResource(R.string.gift_card_postcode_select_address),
                            textStyle = LocalAppTypography.current.body,
                            options = addressDisplayList,
                            onOptionSelected = remember(postcodeLookupState, onAddressSelected) {
                                { index: Int, _: String ->
                                    val address = lookupResult.addresses[index]
                                    // The form holders are filled before onAddressSelected runs,
                                    // so they already hold the chosen address when the callback
                                    // fires.
                                    addressLine1Text.value = address.line1
                                    addressLine2Text.value = address.line2
                                    cityText.value = address.town
                                    countyText.value = address.county
                                    postcodeText.value = address.postcode
                                    onAddressSelected(address)
                                }
                            }
                        )
                    }
                } else {
                    // Copies the chosen address into the form and shows it read-only with an edit button
                    addressLine1Text.value = selectedAddress.line1
                    // These writes happen during composition, so every recomposition of this
                    // branch re-copies selectedAddress and replaces any other text in these five
                    // holders.
                    addressLine2Text.value = selectedAddress.line2
                    cityText.value = selectedAddress.town
                    countyText.value = selectedAddress.county
                    postcodeText.value = selectedAddress.postcode
                    Box(Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp).fillMaxWidth()) {
                        // line1, town and postcode are always written, while line2 and county
                        // appear only when non-blank, and county comes before town. For example,
                        // "1 High St", "Flat 2", blank county, "Leeds", "LS1 1AA" gives "1 High
                        // St\nFlat 2\nLeeds\nLS1 1AA".
                        val addressText = buildString {
                            append(selectedAddress.line1)
                            append('\n')
                            if (!selectedAddress.line2.isBlank()) {
                                append(selectedAddress.line2)
                                append('\n')
                            }
                            if (!selectedAddress.county.isBlank()) {
                                append(selectedAddress.county)
                                append('\n')
                            }
                            append(selectedAddress.town).append('\n').append(selectedAddress.postcode)
                        }
                        // The change handler ignores input, so the summary text only ever comes
                        // from selectedAddress.
                        AppTextField(
                            Modifier.fillMaxWidth().wrapContentHeight(),
                            addressText,
                            false,
                            onValueChange = remember { { _: String -> } },
                            label = RecipientAddressLabel,
                            textStyle = LocalAppTypography.current.body,
                            singleLine = false
                        )
                        // The button sits at the top end of the Box, over the summary field. Its
                        // click sends null to onAddressSelected and is remembered per callback.
                        AppTextButton(
                            Modifier.padding(horizontal = 24.dp, vertical = 16.dp).align(Alignment.TopEnd),
                            stringResource(R.string.gift_card_recipient_postcode_edit_btn),
                            textDecoration = TextDecoration.Underline,
                            textStyle = LocalAppTypography.current.button,
                            onClick = remember(onAddressSelected) { { onAddressSelected(null) } }
                        )
                    }
                }
            }
            // Idle shows the same loadingContent as Loading.
            PostcodeResult.PostcodeLookupState.Idle -> loadingContent()
        }

        // The remaining count is 300 minus the current length; 42 characters give 258, and a
        // message longer than 300 characters gives a negative number.
        val charCount = 300 - messageText.value.length
        val horizontalPadding = 16.dp
        val verticalPadding = 24.dp
        // The stored message is the typed text with every match of messageLimiter deleted. The
        // handler is rebuilt when the regex changes.
        AppTextField(
            Modifier.fillMaxWidth().height(125.dp)
                .padding(start = horizontalPadding, top = verticalPadding, end = horizontalPadding, bottom = 8.dp),
            messageText.value,
            true,
            onValueChange = remember(messageLimiter) {
                { text: String -> messageText.value = messageLimiter.replace(text, "") }
            },
            placeholder = RecipientMessagePlaceholder,
            singleLine = false
        )
        // charCount is passed as the format argument of the characters label, drawn in the hint
        // colour under the message field.
        StyledText(
            stringResource(R.string.gift_card_recipient_message_characters_lbl, charCount),
            LocalAppTypography.current.caption,
            Modifier.fillMaxHeight().fillMaxWidth()
                .padding(start = horizontalPadding, top = 0.dp, end = horizontalPadding, bottom = verticalPadding),
            LocalAppColors.current.hint
        )
    }
}
