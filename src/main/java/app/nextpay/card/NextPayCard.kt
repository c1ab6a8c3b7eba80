/*
 * Draws a payment card screen in Jetpack Compose: a top bar with a close action, then a centred
 * card showing the holder's name, card number, valid-from and expiry dates and available balance.
 * NextPayCard obtains CardViewModel through Koin, collects its state with lifecycle awareness and
 * asks it once to load details for the given PinState. An Unavailable state swaps in its own title
 * and CardUnavailableMessage; every other state goes through cardState, which takes the card only
 * from Success. The name, number and date fields show a shimmering placeholder box while their
 * value is null and the text once it arrives, and each element carries a test tag for UI tests.
 */
package app.nextpay.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.modifier.shimmer
import app.compose.state.collectAsLifecycleState
import app.locale.LocaleDataProvider
import app.payment.card.Card
import app.pin.state.PinState
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import currency.CurrencyFormatter
import org.koin.androidx.compose.koinViewModel
import uk.co.welnevio.android.R
import androidx.compose.material3.Card as MaterialCard

/** Side length of the QR code card. */
val QrCodeSize = 180.dp

/**
 * Emits the balance block only when amount is non-null; with null nothing at all is drawn, so
 * while loading or on error the card ends after the date row. Otherwise the label, the formatted
 * amount and a divider stack with 4dp spacing.
 */
@Composable
fun balanceRow(amount: Double?, localeDataProvider: LocaleDataProvider) {
    val locale = localeDataProvider.locale
    val currency = localeDataProvider.currency
    if (amount != null) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            StyledText(
                text = stringResource(R.string.nextpay_available_balance_label),
                style = LocalTypography.current.caption,
                modifier = Modifier.fillMaxWidth().testTag("NEXT_PAY_CARD_BALANCE_TITLE"),
                color = LocalPalette.current.textPrimary
            )
            if (amount == null) {
                Box(
                    modifier = Modifier
                        .shimmer()
                        .size(190.dp, 24.dp)
                        .background(LocalPalette.current.placeholder)
                        .clip(RoundedCornerShape(4.dp))
                        .align(Alignment.Start)
                        .testTag("NEXT_PAY_CARD_BALANCE_LOADING_BOX")
                )
            } else {
                // Line height is the headline font size times 1.5, so for example a 20sp headline
                // gets 30sp lines.
                StyledText(
                    text = CurrencyFormatter.format(amount, locale, currency, true),
                    style = LocalTypography.current.headline,
                    modifier = Modifier.fillMaxWidth().testTag("NEXT_PAY_CARD_BALANCE_VALUE"),
                    color = LocalPalette.current.textPrimary,
                    lineHeight = LocalTypography.current.headline.textStyle.fontSize * 1.5
                )
            }
            // The 16dp top padding separates the divider from the amount, and the divider closes
            // the card's content.
            HorizontalDivider(
                modifier = Modifier.padding(top = 16.dp),
                color = LocalPalette.current.divider
            )
        }
    }
}

/**
 * Centres a fixed 336dp-wide card on the whole screen, with its height wrapping the content. A
 * null card makes every field show its placeholder and leaves the balance out.
 */
@Composable
fun cardContent(card: Card?, entryPoint: PinState, localeDataProvider: LocaleDataProvider) {
    // The navigation-bar bottom inset is measured here and applied as padding, so the centring
    // area stops above that bar. Because padding comes before background in the chain, the inset
    // strip is not painted with the palette background.
    val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = bottomInset)
            .background(LocalPalette.current.background),
        contentAlignment = Alignment.Center
    ) {
        MaterialCard(
            modifier = Modifier.width(336.dp).wrapContentHeight(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = LocalPalette.current.cardBackground),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            // cardFields and balanceRow emit straight into this Column, so the name, number, date
            // row and balance stack vertically in that order.
            Column(modifier = Modifier.padding(16.dp)) {
                cardFields(card)
                balanceRow(card?.accountBalance, localeDataProvider)
            }
        }
    }
}

/**
 * A null card is spread as nulls through the safe calls, so all four fields fall back to
 * placeholders together.
 */
@Composable
fun cardFields(card: Card?) {
    nameAndNumber(card?.fullName, card?.cardNumber)
    validityAndExpiry(card?.startDate, card?.expiryDate)
}

/**
 * Shows the label, then a 54x20dp shimmer placeholder when expiry is null or the text exactly as
 * given. The caller's modifier goes on the Column, which is how the weight from validityAndExpiry
 * sizes it inside the Row.
 */
@Composable
fun expiryDate(
    modifier: Modifier,
    expiry: String?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        StyledText(
            text = stringResource(R.string.nextpay_card_expiry_date_label),
            style = LocalTypography.current.caption,
            modifier = Modifier.testTag("NEXT_PAY_CARD_EXPIRY_TITLE"),
            color = LocalPalette.current.textSecondary
        )
        if (expiry == null) {
            Box(
                modifier = Modifier
                    .shimmer()
                    .size(54.dp, 20.dp)
                    .background(LocalPalette.current.placeholder)
                    .clip(RoundedCornerShape(4.dp))
                    .align(Alignment.Start)
                    .testTag("NEXT_PAY_CARD_EXPIRY_LOADING_BOX")
            )
        } else {
            StyledText(
                text = expiry,
                style = LocalTypography.current.body,
                modifier = Modifier.testTag("NEXT_PAY_CARD_EXPIRY_VALUE"),
                color = LocalPalette.current.textPrimary
            )
        }
    }
}

/**
 * One 140x20dp shimmer modifier is built here and shared by the name and number placeholders, and
 * each appends its own alignment and test tag. Neither child is wrapped, so both columns are
 * emitted directly into the caller's Column.
 */
@Composable
fun nameAndNumber(fullName: String?, cardNumber: String?) {
    val loadingModifier = Modifier
        .shimmer()
        .size(140.dp, 20.dp)
        .background(LocalPalette.current.placeholder)
        .clip(RoundedCornerShape(4.dp))
    customerName(fullName, loadingModifier)
    cardNumber(cardNumber, loadingModifier)
}

/**
 * The Column centres its children, but the label and value fill the width, so their own text
 * alignment decides where they sit. The placeholder is pinned to Start with align.
 */
@Composable
fun customerName(
    fullName: String?,
    modifier: Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StyledText(
            text = stringResource(R.string.nextpay_customer_name_label),
            style = LocalTypography.current.caption,
            modifier = Modifier.fillMaxWidth().testTag("NEXT_PAY_CARD_NAME_TITLE"),
            color = LocalPalette.current.textSecondary
        )
        if (fullName == null) {
            Box(modifier = modifier.align(Alignment.Start).testTag("NEXT_PAY_CARD_NAME_LOADING_BOX"))
        } else {
            StyledText(
                text = fullName,
                style = LocalTypography.current.body,
                modifier = Modifier.fillMaxWidth().testTag("NEXT_PAY_CARD_NAME_VALUE"),
                color = LocalPalette.current.textPrimary
            )
        }
    }
}

/**
 * Uses the same layout as customerName. The card number is shown as received, and no grouping or
 * formatting is applied here.
 */
@Composable
fun cardNumber(
    cardNumber: String?,
    modifier: Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StyledText(
            text = stringResource(R.string.nextpay_card_number_label),
            style = LocalTypography.current.caption,
            modifier = Modifier.fillMaxWidth().testTag("NEXT_PAY_CARD_NUMBER_TITLE"),
            color = LocalPalette.current.textSecondary
        )
        if (cardNumber == null) {
            Box(modifier = modifier.align(Alignment.Start).testTag("NEXT_PAY_CARD_NUMBER_LOADING_BOX"))
        } else {
            StyledText(
                text = cardNumber,
                style = LocalTypography.current.body,
                modifier = Modifier.fillMaxWidth().testTag("NEXT_PAY_CARD_NUMBER_VALUE"),
                color = LocalPalette.current.textPrimary
            )
        }
    }
}

/**
 * Builds a square card of QrCodeSize with 30dp corners and 6dp elevation inside a Box tagged for
 * tests. qrData is passed unchanged to QrCodeImage, including when it is null.
 */
@Composable
fun qrCode(qrData: String?) {
    Box(
        modifier = Modifier.testTag("NEXT_PAY_QR_CODE"),
        contentAlignment = Alignment.Center
    ) {
        MaterialCard(
            modifier = Modifier.size(QrCodeSize),
            shape = RoundedCornerShape(30.dp),
            colors = CardDefaults.cardColors(containerColor = LocalPalette.current.cardBackground),
            elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
        ) {
            QrCodeImage(qrData)
        }
    }
}

@Composable
fun validityAndExpiry(startDate: String?, expiryDate: String?) {
    // weight is only available in RowScope, which is why the modifier is built inside Row.
    Row {
        // Both columns share the same weight so they split the row evenly.
        val weightModifier = Modifier.weight(1f)
        validFrom(modifier = weightModifier, validFrom = startDate)
        expiryDate(modifier = weightModifier, expiry = expiryDate)
    }
}

/**
 * Mirrors expiryDate: the label, then a 54x20dp placeholder while validFrom is null, otherwise the
 * text.
 */
@Composable
fun validFrom(
    modifier: Modifier,
    validFrom: String?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        StyledText(
            text = stringResource(R.string.nextpay_card_valid_from_label),
            style = LocalTypography.current.caption,
            modifier = Modifier.testTag("NEXT_PAY_CARD_VALIDITY_TITLE"),
            color = LocalPalette.current.textSecondary
        )
        if (validFrom == null) {
            Box(
                modifier = Modifier
                    .shimmer()
                    .size(54.dp, 20.dp)
                    .background(LocalPalette.current.placeholder)
                    .clip(RoundedCornerShape(4.dp))
                    .align(Alignment.Start)
                    .testTag("NEXT_PAY_CARD_VALIDITY_LOADING_BOX")
            )
        } else {
            StyledText(
                text = validFrom,
                style = LocalTypography.current.body,
                modifier = Modifier.testTag("NEXT_PAY_CARD_VALIDITY_VALUE"),
                color = LocalPalette.current.textPrimary
            )
        }
    }
}

/**
 * Draws a top bar with the title and a close icon that calls onBackClick, followed by a full-width
 * divider. The opt-in is needed because TopAppBar is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun sectionTitle(
    title: String,
    modifier: Modifier,
    onBackClick: () -> Unit
) {
    Column {
        // Zero window insets stop the bar from adding any system-bar padding of its own. The
        // caller's modifier is applied to this bar only, not to the whole column.
        TopAppBar(
            title = { Text(text = title) },
            modifier = modifier,
            actions = {
                IconButton(onClick = onBackClick) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            },
            windowInsets = WindowInsets(0, 0, 0, 0),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = LocalPalette.current.topBarBackground,
                scrolledContainerColor = LocalPalette.current.topBarScrolledBackground,
                actionIconContentColor = LocalPalette.current.topBarIcon,
                titleContentColor = LocalPalette.current.topBarTitle
            )
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = LocalPalette.current.divider
        )
    }
}

@Composable
fun NextPayCard(
    modifier: Modifier,
    onBackClick: () -> Unit,
    manualEntryPoint: PinState,
    localeDataProvider: LocaleDataProvider
) {
    val viewModel = koinViewModel<CardViewModel>()
    val cardState by viewModel.state.collectAsLifecycleState()
    // Because the key is Unit, showCardDetails runs once when this composable enters composition
    // and not on recomposition. A different manualEntryPoint passed later does not start a new
    // request.
    LaunchedEffect(Unit) {
        viewModel.showCardDetails(manualEntryPoint)
    }

    // Unavailable skips the card layout entirely and gets its own page title and message.
    if (cardState is CardState.Unavailable) {
        Column {
            sectionTitle(
                title = stringResource(R.string.nextpay_card_unavailable_page_title),
                modifier = modifier,
                onBackClick = onBackClick
            )

            CardUnavailableMessage()
        }
    } else {
        Column {
            sectionTitle(
                title = stringResource(R.string.nextpay_header_title),
                modifier = modifier,
                onBackClick = onBackClick
            )

            // showErrorMessage is passed as a method reference and is called only from the Error
            // path in cardState.
            cardState(
                state = cardState,
                onError = viewModel::showErrorMessage,
                entryPoint = manualEntryPoint,
                localeDataProvider = localeDataProvider
            )
        }
    }
}

@Composable
fun cardState(
    state: CardState,
    onError: () -> Unit,
    entryPoint: PinState,
    localeDataProvider: LocaleDataProvider,
) {
    // Only Success carries a card; any other state, Error included, yields null, so the card shows
    // its placeholders.
    val card = (state as? CardState.Success)?.card

    cardContent(card, entryPoint, localeDataProvider)

    if (state is CardState.Error) {
        // Keyed on state, so onError fires once for each Error value. Recompositions with an equal
        // state do not repeat it, but a new, unequal Error value fires it again.
        LaunchedEffect(state) {
            onError()
        }
    }
}
