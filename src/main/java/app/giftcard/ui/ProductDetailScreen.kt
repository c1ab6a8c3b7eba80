package app.giftcard.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import app.address.AddressData
import app.dranoto.AddToBagCoroutine
import app.dranoto.DranoToDetailsSubmissionData
import app.dranoto.FormField
import app.dranoto.GiftCardDetailsSubmissionData
import app.dranoto.GiftCardDetailsViewModel
import app.dranoto.OnDataChangeAction
import app.dranoto.PostcodeViewModel
import app.dranoto.PdpGiftCardStore
import app.pdp.state2.ButtonState
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import giftcard.GiftCardDeliveryOption
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.components.RemoteImage
import app.dranoto.AddressLookupState
import app.dranoto.OnReloadAction
import app.dranoto.PdpGiftCardItem
import app.dranoto.PdpGiftCardViewModel
import app.dranoto.SheetContent
import app.dranoto.SubmissionResultHandler
import app.dranoto.UiState
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import product.category.ProductCategory
import uk.co.welnevio.android.R

/**
 * The gift-card and e-voucher page: its view model (keyed by the screen's instance id) loads the
 * card once the page's setting allows it, and the page lists the card's rows. A selector opens its
 * choices below the rows (values, designs); a choice becomes the selection and closes them.
 */
@Composable
fun ItemDetailsRoute(modifier: Modifier, paddingValues: PaddingValues, category: ProductCategory, productId: String, cardId: String) {
    val viewModel: PdpGiftCardViewModel = koinViewModel(key = cardId, parameters = { parametersOf(productId, category) })
    val page by viewModel.uiStateFlow.collectAsState()
    val enabled by viewModel.bagStateFlow.collectAsState()
    val sheet by viewModel.selectedDeliveryDateState.collectAsState()
    val value by viewModel.selectedValueState.collectAsState()
    val design by viewModel.selectedDesignFlow.collectAsState()
    val chosenDetails by viewModel.validationFlow.collectAsState()
    val deliveryOptions by viewModel.selectedOptionsFlow.collectAsState()
    val delivery by viewModel.selectedDateState.collectAsState()
    Column(modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState()).padding(16.dp)) {
        val current = page
        when {
            enabled == UiState.Unsupported || current == AddressLookupState.Error -> {
                Text(stringResource(R.string.gift_card_page_unavailable))
                Button(onClick = { viewModel.viewModelScope.launch { OnReloadAction(viewModel)() } }) { Text(stringResource(R.string.try_again_text)) }
            }
            current is AddressLookupState.Success -> current.components.forEach { item ->
                when (item) {
                    is PdpGiftCardItem.ImagePager -> item.imagePagerData.imageUrls.firstOrNull()?.let {
                        RemoteImage(it.first, null, "gift card", Modifier.fillMaxWidth().height(200.dp))
                    }
                    is PdpGiftCardItem.ProductSummary -> {
                        Text(item.title)
                        if (item.showPrice) Text(listOfNotNull(item.minPrice, item.maxPrice).distinct().joinToString(" - "))
                        if (item.showItemNumber) Text(item.itemNumber)
                    }
                    is PdpGiftCardItem.ValueSelector -> Column(Modifier.fillMaxWidth().clickable(enabled = item.isEnabled) { viewModel.onOptionSelected(item.showSheetType) }.padding(vertical = 8.dp)) {
                        Text(stringResource(item.title))
                        val chosen = when (item.id) {
                            "value" -> value?.name
                            "design" -> design?.name
                            "delivery_date" -> delivery?.formattedOption
                            else -> chosenDetails[item.id]?.takeIf { it.isNotEmpty() } ?: item.selectedValue
                        }
                        Text(chosen ?: stringResource(item.placeholder))
                    }
                    is PdpGiftCardItem.AddToBagBtn -> {
                        Button(onClick = { AddToBagCoroutine(viewModel)() }, enabled = item.buttonData.addBagViewState == ButtonState.Enabled) {
                            Text(stringResource(R.string.btn_add_to_bag))
                        }
                        item.additionalInfo?.let { Text(stringResource(it)) }
                    }
                    is PdpGiftCardItem.ProductDescription -> {
                        Text(stringResource(item.titleResId))
                        Text(item.body)
                    }
                }
            }
            else -> CircularProgressIndicator()
        }
        (sheet as? SheetContent.DeliveryOptionSheet)?.let { DeliveryOptionsForm(viewModel, deliveryOptions, it.excludedDates) }
        if (sheet is SheetContent.GiftCardDetailsSheet) GiftCardDetailsForm(viewModel, koinViewModel(key = "$cardId-details"), koinViewModel(key = "$cardId-postcode"))
        (sheet as? SheetContent.DranoToDetailsSheet)?.let { DranoToDetailsForm(viewModel, koinViewModel(key = "$cardId-form"), it.data) }
        val choices = when (val shown = sheet) {
            is SheetContent.PriceOptionsSheet -> shown.priceOptions.map { it.name to { viewModel.selectedValueState.value = it } }
            is SheetContent.CardOptionsSheet -> shown.cardOptions.orEmpty().map { it.name to { SubmissionResultHandler(viewModel)(it) } }
            else -> emptyList()
        }
        choices.forEach { (label, choose) ->
            Text(label, Modifier.fillMaxWidth().clickable { choose(); viewModel.onOptionSelected(null) }.padding(12.dp))
        }
    }
}

/** How far ahead an e-voucher's delivery date may be chosen. */
private const val DELIVERY_MONTHS_AHEAD = 12L

/**
 * The e-voucher's recipient form: the recipient's and sender's names, the recipient's email, a
 * message and the delivery date (from today). Each edit goes to the form's state, which allows the
 * submit only with both names, a valid email and a date; the submit stores the details on the page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DranoToDetailsForm(viewModel: PdpGiftCardViewModel, form: PdpGiftCardStore, initial: DranoToDetailsSubmissionData) {
    val labels = listOf(R.string.e_voucher_recipient_name_lbl, R.string.e_voucher_sender_name_lbl, R.string.e_voucher_recipient_email_lbl, R.string.gift_card_recipient_message_lbl)
    val values = remember { mutableStateListOf(initial.recipientsName, initial.sendersName, initial.email, initial.message) }
    val today = LocalDate.now()
    val last = today.plusMonths(DELIVERY_MONTHS_AHEAD)
    val date = rememberDatePickerState(
        initialSelectedDateMillis = initial.selectedDeliveryDate.takeIf { it > 0L },
        yearRange = today.year..last.year,
        selectableDates = SelectableDateRange(ProductCategory.DRANOTO, null, today, last),
    )
    val state by form.items.collectAsState()
    val valid by form.sheetVisible.collectAsState()
    LaunchedEffect(values.toList(), date.selectedDateMillis) {
        PostcodeSubmitAction(form)(values[0], values[1], values[2], values[3], date.selectedDateMillis ?: 0L)
    }
    Text(stringResource(R.string.gift_card_recipient_sheet_title))
    labels.forEachIndexed { index, label ->
        OutlinedTextField(values[index], { values[index] = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) })
    }
    if (state.email is FormField.InvalidField) Text(stringResource(R.string.gift_card_email_error))
    DatePicker(date)
    Button(enabled = valid, onClick = {
        viewModel.onDataSubmit(DranoToDetailsSubmissionData(values[0], values[1], values[2], values[3], date.selectedDateMillis ?: 0L))
        viewModel.onOptionSelected(null)
    }) { Text(stringResource(R.string.e_voucher_submit_btn)) }
}

/**
 * The gift card's recipient form: names, the address (found by postcode and first line, or typed),
 * and a message. Each edit goes to the details' state, which allows the submit with both names,
 * the first address line, the town and the postcode; the submit stores the details on the page.
 */
@Composable
private fun GiftCardDetailsForm(viewModel: PdpGiftCardViewModel, form: GiftCardDetailsViewModel, lookup: PostcodeViewModel) {
    val labels = listOf(
        R.string.gift_card_recipient_firstname_lbl, R.string.gift_card_recipient_lastname_lbl, R.string.gift_card_recipient_address1_tooltip_lbl,
        R.string.gift_card_recipient_address2_lbl, R.string.gift_card_recipient_citytown_lbl, R.string.gift_card_recipient_county_lbl,
        R.string.gift_card_recipient_postcode_lbl, R.string.gift_card_recipient_message_lbl,
    )
    val details by form.details.collectAsState()
    val valid by form.isValid.collectAsState()
    val found by lookup.stateFlow.collectAsState()
    val values = with(details) { listOf(firstName, lastName, address1, address2, town, county, postcode, message).map { it.value } }
    Text(stringResource(R.string.gift_card_recipient_sheet_title))
    labels.forEachIndexed { index, label ->
        OutlinedTextField(values[index], { typed ->
            val edited = values.toMutableList().also { it[index] = typed }
            OnDataChangeAction(form, edited[0], edited[1], edited[2], edited[3], edited[4], edited[5], edited[6], edited[7])()
        }, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) })
    }
    val picked = remember { mutableStateOf<AddressData?>(null) }
    LaunchedEffect(picked.value) { GiftCardSubmitReference(picked, form)(this) }
    Button(onClick = { ViewModelSubmitFunction(lookup)(values[6], values[2]) }) {
        Text(stringResource(R.string.gift_card_recipient_postcode_find_btn))
    }
    when (val result = found) {
        is PostcodeViewModel.PostcodeResult.Success -> {
            Text(stringResource(R.string.gift_card_postcode_select_address))
            result.state.addressChoices.forEach { address ->
                Text(listOf(address.address1, address.address2, address.town, address.postcode).filter { it.isNotEmpty() }.joinToString(", "),
                    Modifier.fillMaxWidth().clickable { picked.value = address }.padding(12.dp))
            }
        }
        is PostcodeViewModel.PostcodeResult.Failure -> Text(stringResource(R.string.gift_card_postcode_not_found, result.postcode))
        else -> Unit
    }
    Button(enabled = valid, onClick = {
        DeliveryDateAcceptFunction(viewModel)(GiftCardDetailsSubmissionData(values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7]))
        viewModel.onOptionSelected(null)
    }) { Text(stringResource(R.string.e_voucher_submit_btn)) }
}

/**
 * The delivery options that the gift card's value allows: one is chosen, with a day from the
 * calendar when the option asks for one (a weekday after today, up to 12 months on, not one of the
 * card's excluded dates), and confirmed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DeliveryOptionsForm(viewModel: PdpGiftCardViewModel, options: List<GiftCardDeliveryOption>, excludedDates: List<String>) {
    var chosen by remember { mutableStateOf(viewModel.selectedDateState.value) }
    val today = LocalDate.now()
    val last = today.plusMonths(DELIVERY_MONTHS_AHEAD)
    val date = rememberDatePickerState(yearRange = today.year..last.year, selectableDates = SelectableDateRange(ProductCategory.GIFTCARD, excludedDates, today, last))
    options.forEach { option ->
        Text(option.formattedOption, Modifier.fillMaxWidth().clickable { chosen = option }.padding(12.dp))
    }
    if (chosen?.showCalendar == true) DatePicker(date)
    // The picker's day (UTC midnight) as its date, e.g. "2026-12-24".
    val day = date.selectedDateMillis?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate().toString() }.orEmpty()
    Button(enabled = chosen != null, onClick = { ValidateAndSubmitAction(chosen, day, date, DeliveryDateSubmitFunction(viewModel)) { viewModel.onOptionSelected(null) }() }) {
        Text(stringResource(R.string.confirm_button_text))
    }
}

