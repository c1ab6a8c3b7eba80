/*
 * Renders the gift card recipient details sheet as a header, a scrolling form and a footer submit
 * button. The field values live in state created here, which is seeded once from initialData and
 * handed to GiftCardScreenContent for editing. Every change to the five fields is reported through
 * onDataChange. Pressing submit packs the current values into GiftCardDetailsSubmissionData, calls
 * onDataSubmit and then hides the sheet.
 */
package app.giftcard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.PrimaryButton
import app.dranoto.DranoToDetails
import app.dranoto.DranoToDetailsSubmissionData
import app.dranoto.GiftCardDetailsSubmissionData
import app.theme.ThemeUtils
import uk.co.welnevio.android.R
import java.time.LocalDate

@Composable
fun DranoToDetailSheetView(
    initialData: DranoToDetailsSubmissionData,
    dataState: DranoToDetails,
    enabled: Boolean,
    alertsList: List<DranoToDetailsData>?,
    onInfoClick: (() -> Unit)?,
    sheetOptions: DranoToSheetOptions?,
    maxDateRange: LocalDate,
    onDataChange: (String, String, String, String, Long) -> Unit,
    onDataSubmit: (GiftCardDetailsSubmissionData) -> Unit,
    hideSheet: () -> Unit,
) {
    // These remember calls have no keys, so the states keep the first initialData, and a later
    // initialData given on recomposition does not reset what the user typed.
    val recipientNameState = remember {
        mutableStateOf(initialData.recipientName)
    }
    val recipientNamePlaceholder =
        stringResource(R.string.e_voucher_recipient_name_lbl)


    val senderNameState = remember {
        mutableStateOf(initialData.senderName)
    }
    val senderNamePlaceholder =
        stringResource(R.string.e_voucher_sender_name_lbl)

    val emailAddressState = remember {
        mutableStateOf(initialData.recipientEmail)
    }
    val messageState = remember {
        mutableStateOf(
            initialData.recipientMessage
        )
    }
    // A long state holds the delivery date as a primitive Long, without boxing.
    val deliveryDateState = remember {
        mutableLongStateOf(initialData.deliveryDate)
    }
    // This starts as a fixed English title rather than a string resource, and
    // GiftCardScreenContent receives it as preDefinedMessageTitle.
    val selectedPredefinedMessage = remember {
        mutableStateOf("Select predefined message")
    }
    // The four terms flags start false and are passed to GiftCardScreenContent, but in this
    // function neither the button's enabled value nor the submitted data depends on them.
    val termsFlag1 = remember {
        mutableStateOf(false)
    }
    val termsFlag2 = remember {
        mutableStateOf(false)
    }
    val termsFlag3 = remember {
        mutableStateOf(false)
    }
    val termsFlag4 = remember {
        mutableStateOf(false)
    }

    // Because the effect is keyed on all five field values, it runs on first composition with the
    // initial values and again whenever any one of them changes, cancelling the run before it. The
    // callback receives recipient, sender, email, message and date, in that order.
    LaunchedEffect(
        recipientNameState.value,
        senderNameState.value,
        emailAddressState.value,
        messageState.value,
        deliveryDateState.longValue
    ) {
        onDataChange(
            recipientNameState.value,
            senderNameState.value,
            emailAddressState.value,
            messageState.value,
            deliveryDateState.longValue
        )
    }
    Column(
        modifier = Modifier.fillMaxSize()
    ) {

        SheetHeader(
            stringResource(R.string.gift_card_recipient_sheet_title),
            hideSheet
        )
        HorizontalDivider(
            color = ThemeUtils.LocalPalette.current.tokenLowerG1()
        )

        // weight(1f) gives the list all the height left over after the header and footer, so the
        // submit footer stays at the bottom while the form scrolls.
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
                .weight(1f)
                .background(ThemeUtils.LocalPalette.current.tokenContentBackground())
        ) {
            // The whole form is a single list item, so the list scrolls it as one block.
            item {
                GiftCardScreenContent(
                    dataState = dataState,
                    recipientLabel = recipientNamePlaceholder,
                    senderLabel = senderNamePlaceholder,
                    alertsList = alertsList,
                    maxDateRange = maxDateRange,
                    sheetOptions = sheetOptions,
                    termsFlag1 = termsFlag1,
                    recipientState = recipientNameState,
                    termsFlag2 = termsFlag2,
                    senderState = senderNameState,
                    termsFlag3 = termsFlag3,
                    emailState = emailAddressState,
                    onInfoClick = onInfoClick,
                    preDefinedMessageTitle = selectedPredefinedMessage,
                    messageState = messageState,
                    termsFlag4 = termsFlag4,
                    deliveryDateState = deliveryDateState
                )
            }
        }
        Box(
            modifier = Modifier.fillMaxWidth()
                .background(ThemeUtils.LocalPalette.current.tokenFooterBackground())
        ) {
            // Clicks do nothing while enabled is false. On a click the handler reads each state as
            // it is at that moment, sends the submission and then calls hideSheet. The arguments
            // are named because sender comes before recipient here but after it in onDataChange.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                enabled = enabled,
                onClick = {
                    onDataSubmit(
                        GiftCardDetailsSubmissionData(
                            senderName = senderNameState.value,
                            recipientName = recipientNameState.value,
                            recipientEmail = emailAddressState.value,
                            recipientMessage = messageState.value,
                            deliveryDate = deliveryDateState.longValue
                        )
                    )
                    hideSheet.invoke()
                }
            ) {
                val buttonTitle = stringResource(R.string.e_voucher_submit_btn)
                Text(
                    text = buttonTitle
                )
            }
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 0.5.dp,
                color = ThemeUtils.LocalPalette.current.tokenLowerG1()
            )
        }
    }
}
