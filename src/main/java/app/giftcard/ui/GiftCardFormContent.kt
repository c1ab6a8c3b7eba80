/*
 * Renders the gift card form inside one lazy-list item: two name fields, an email field, an
 * optional dropdown of Message2 presets, a message area with a remaining-characters count, and a
 * delivery date picker. All values sit in caller-owned MutableState holders that this code reads
 * and writes back. Each error text appears when the matching DranoToDetails field is
 * FormField.Invalid.
 */
package app.giftcard.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.dropdown.DropdownField
import app.design.input.AppTextArea
import app.design.text.AppText
import app.dranoto.DranoToDetails
import app.dranoto.FormField
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import giftcard.Message2
import java.time.LocalDate
import uk.co.welnevio.android.R

class GiftCardFormContent(
  val formState: DranoToDetails,
  val recipientName: String,
  val senderName: String,
  val recipients: List<Message2>?,
  val deliveryDate: LocalDate,
  val colors: SelectableDateRange,

  val recipientNameValid: MutableState<Boolean>,
  val recipientNameState: MutableState<String>,
  val senderNameValid: MutableState<Boolean>,
  val senderNameState: MutableState<String>,
  val emailValid: MutableState<Boolean>,
  val emailState: MutableState<String>,
  val onRecipientSelected: () -> Unit,
  val cityTownState: MutableState<String>,
  val messageState: MutableState<String>,
  val agreedToTerms: MutableState<Boolean>,
  val priceState: MutableLongState,
) {
  @Composable
  operator fun LazyItemScope.invoke() {
    // Callbacks are remembered without keys, so each keeps the state holder captured on first
    // composition. This one instance is shared by the focus handler and the trailing hint, and the
    // flag it sets is what the field takes as enabled.
    val onRecipientNameValidChange: (Boolean) -> Unit = remember { { recipientNameValid.value = it } }
    val recipientNameValue = recipientNameState.value
    val isRecipientNameValid = recipientNameValid.value
    val recipientNameError = if (formState.recipientsName is FormField.Invalid)
      stringResource(R.string.gift_card_recipient_name_error) else null
    GiftCardTextField(
      value = recipientNameValue,
      label = recipientName,
      onValueChange = remember {
        { newValue: String ->
          if (newValue.length < 25) {
            // Only strings under 25 characters are kept. A 24-character name is stored, while an
            // edit or paste that reaches 25 is dropped whole and the field keeps its old text.
            recipientNameState.value = newValue
          }
        }
      },
      supportingText = recipientNameError,
      onFocusChange = onRecipientNameValidChange,
      trailingContent = { FieldHint(recipientName, onRecipientNameValidChange) },
      enabled = isRecipientNameValid,
    )

    val onSenderNameValidChange: (Boolean) -> Unit = remember { { senderNameValid.value = it } }
    val senderNameValue = senderNameState.value
    val isSenderNameValid = senderNameValid.value
    val senderNameError = if (formState.sendersName is FormField.Invalid)
      stringResource(R.string.gift_card_sender_name_error) else null
    GiftCardTextField(
      value = senderNameValue,
      label = senderName,
      onValueChange = remember {
        { newValue: String ->
          if (newValue.length < 25) {
            // Same rule as the recipient name: values of 25 characters or more are discarded
            // rather than trimmed.
            senderNameState.value = newValue
          }
        }
      },
      supportingText = senderNameError,
      onFocusChange = onSenderNameValidChange,
      trailingContent = { FieldHint(senderName, onSenderNameValidChange) },
      enabled = isSenderNameValid,
    )

    val onEmailValidChange: (Boolean) -> Unit = remember { { emailValid.value = it } }
    val emailValue = emailState.value
    val emailLabel = stringResource(R.string.e_voucher_recipient_email_lbl)
    val isEmailValid = emailValid.value
    val emailError = if (formState.email is FormField.Invalid)
      stringResource(R.string.gift_card_email_error) else null
    // The email field has no length check, so every edit is stored as typed.
    GiftCardTextField(
      value = emailValue,
      label = emailLabel,
      onValueChange = remember { { newValue: String -> emailState.value = newValue } },
      supportingText = emailError,
      onFocusChange = onEmailValidChange,
      trailingContent = { EmailFieldHint(onEmailValidChange) },
      enabled = isEmailValid,
    )

    // Dropdown, shown only when a list of messages is available
    val messages = recipients
    // A null list hides the dropdown, while an empty list still shows it with no items.
    if (messages != null) {
      Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        DropdownField(
          modifier = Modifier.height(56.dp),
          value = cityTownState.value,
          textStyle = LocalAppTypography.current.body,
          items = messages.map { it.title },
          onItemSelected = remember(messages, onRecipientSelected) {
            { index: Int, title: String ->
              cityTownState.value = title
              // Titles were built from messages in the same order, so the selected index maps back
              // to the same entry. Picking one overwrites any typed message with that preset
              // before the caller is notified.
              messageState.value = messages[index].message
              onRecipientSelected()
            }
          },
        )
      }
    }

    // Input past 300 characters is cut rather than rejected, so pasting 350 characters keeps the
    // first 300.
    AppTextArea(
      Modifier.fillMaxWidth().height(125.dp).padding(horizontal = 16.dp, vertical = 8.dp),
      messageState.value,
      true,
      onValueChange = remember { { newValue: String -> messageState.value = newValue.take(300) } },
      placeholder = { MessagePlaceholder() },
      singleLine = false,
    )

    // Shows 300 minus the current length, e.g. 180 after 120 characters. A preset set from the
    // dropdown skips the cap, so one longer than 300 yields a negative count.
    AppText(
      stringResource(R.string.gift_card_recipient_message_characters_lbl, 300 - messageState.value.length),
      LocalAppTypography.current.caption,
      Modifier.fillMaxHeight().fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
      LocalAppColors.current.textSecondary,
    )

    // Date picker visibility is held in agreedToTerms and the picked date in priceState as a Long.
    // The picker reads and writes both through these callbacks.
    val onDatePickerVisibilityChange: (Boolean) -> Unit = remember { { agreedToTerms.value = it } }
    val showDatePicker = agreedToTerms.value
    val selectedDateMillis = priceState.longValue
    GiftCardDatePicker(
      onDatePickerVisibilityChange,
      { DeliveryDateField(onDatePickerVisibilityChange) },
      deliveryDate,
      selectedDateMillis,
      colors,
      showDatePicker,
      remember { { millis: Long -> priceState.longValue = millis } },
    )
  }
}
