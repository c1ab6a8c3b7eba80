/*
 * Draws the shopping bag header as a padded Compose column. It shows either an empty-bag message
 * with a continue-shopping button, or a price breakdown followed by a checkout button. BagHeader
 * picks the branch from bagState.emptyBag. renderBagItems reads currency and suffix once and
 * passes them to every price row. Each price row is a Row whose weighted label takes the spare
 * width and whose right-aligned value comes from CurrencyFormatter.formatCurrency. Test tags on
 * the texts let UI tests find each row.
 */
package shoppingbag.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.text.AnnotatedText
import app.text.AppText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import app.ui.buttons.TextButton
import currency.CurrencyFormatter
import locale.LocaleDataProvider
import shoppingbag.state.BagState
import uk.co.welnevio.android.R

/**
 * Draws one row per charge or incentive, with the title on the left and the formatted amount on
 * the right. Unlike the promotion row, no minus sign is added, so the amount shows as
 * CurrencyFormatter renders it.
 */
@Composable
fun renderChargesAndIncentive(
    title: String,
    amount: Double,
    currency: String,
    suffix: String,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // weight(1f) gives the title whatever width the unweighted amount leaves, which keeps the
        // amount against the right edge.
        AppText(
            text = title,
            textStyle = LocalSpacing.current.body(),
            modifier = Modifier.weight(1f).testTag("bag-header-charges-and-incentive-value-title"),
            tokenColor = LocalPalette.current.highlightText(),
            textAlign = TextAlign.Start,
        )

        AppText(
            text = CurrencyFormatter.formatCurrency(amount, currency, suffix, true),
            textStyle = LocalSpacing.current.body(),
            modifier = Modifier.testTag("bag-header-charges-and-incentive-value"),
            tokenColor = LocalPalette.current.highlightText(),
            textAlign = TextAlign.End,
        )
    }
}

/**
 * Emits straight into the caller's Column, so the message and button are stacked with that
 * Column's 8.dp spacing.
 */
@Composable
fun renderEmptyBag(onContinueShoppingClicked: () -> Unit) {
    // Empty Bag
    AppText(
        text = stringResource(R.string.bag_empty_notification),
        textStyle = LocalSpacing.current.body(),
        modifier = Modifier.testTag("bag-header-empty-title"),
    )
    // Continue shopping
    TextButton(
        stringResource(R.string.btn_continue_shopping), onContinueShoppingClicked,
        hasBorder = false,
        modifier = Modifier
            .testTag("bag-header-empty-continue")
            .fillMaxWidth()
            .heightIn(min = 44.dp)
    )
}

@Composable
fun renderBagItems(
    bagState: BagState,
    onCheckoutClicked: () -> Unit,
    localeDataProvider: LocaleDataProvider
) {
    // Fetched once and shared by every row, so all amounts in the header use the same currency and
    // suffix.
    val currency = localeDataProvider.currency()
    val suffix = localeDataProvider.suffix()

    with(bagState) {
        // The check is strictly greater than zero, so a discount of 0.0 or below counts as no
        // promotion. With a 0.0 discount and an empty charges list, only the order value row and
        // the checkout button appear.
        val showPromo: Boolean = totalDiscount > 0.0
        val showChargesOrIncentive = chargesAndIncentives.isNotEmpty()

        if (showPromo || showChargesOrIncentive) {
            // renderPromotionValue checks the discount again itself. If only charges open this
            // branch, the subtotal and charge rows appear and the promotion row does not.
            renderSubtotal(totalPrice, currency, suffix)
            renderPromotionValue(totalDiscount, currency, suffix)
            chargesAndIncentives.forEach {
                renderChargesAndIncentive(
                    title = it.offerShortDescription.orEmpty(),
                    amount = it.additionalAmount,
                    currency, suffix,
                )
            }
        }

        // Always drawn for a non-empty bag, whether or not the breakdown rows above it appear.
        renderOrderValue(bagState, currency, suffix)

        // Checkout
        TextButton(
            stringResource(R.string.btn_checkout), onCheckoutClicked,
            hasBorder = false,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 44.dp)
                .testTag("bag-header-checkout-button")
        )
    }
}

/**
 * Builds a two-style label and shows bagState.finalPrice in the emphasis style on the right.
 */
@Composable
fun renderOrderValue(
    bagState: BagState,
    currency: String,
    suffix: String,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        val shouldShowVatIncluded = bagState.shouldShowVatIncluded
        val vatIncluded = bagState.vatIncludedTranslation
        val orderValueLabel = stringResource(R.string.bag_order_value)
        // The VAT text and a trailing space are prepended only when shouldShowVatIncluded is true.
        // With VAT text A and delivery text B this gives "A B", otherwise just "B".
        val orderValueLabelSub = "${if (shouldShowVatIncluded) "$vatIncluded " else ""}${
            stringResource(
                R.string.bag_excluding_delivery_value
            )
        }"

        val orderValueLabelText = buildAnnotatedString {
            withStyle(style = LocalSpacing.current.body().textStyle().toSpanStyle()) {
                // The trailing space keeps the main label apart from the caption text, since both
                // go into one annotated string.
                append("$orderValueLabel ")
            }
            // Caption style with the secondary text color, so the sub-label looks smaller and
            // muted next to the body-style label.
            withStyle(
                style = LocalSpacing.current.caption().textStyle().toSpanStyle().copy(
                    color = LocalPalette.current.secondaryText()
                )
            ) {
                append(orderValueLabelSub)
            }

        }

        AnnotatedText(
            text = orderValueLabelText,
            textStyle = LocalSpacing.current.body(),
            modifier = Modifier.weight(1f).testTag("bag-header-order-value-title"),
            tokenColor = LocalPalette.current.primaryText(),
            textAlign = TextAlign.Start,
        )

        // No tokenColor is passed here, unlike the highlighted rows, so AppText's default color
        // applies.
        AppText(
            text = CurrencyFormatter.formatCurrency(bagState.finalPrice, currency, suffix, true),
            textStyle = LocalSpacing.current.emphasis(),
            modifier = Modifier.testTag("bag-header-order-value"),
            textAlign = TextAlign.End,
        )
    }
}

/**
 * The row renders only for a positive discount, so callers may invoke this without checking first.
 */
@Composable
fun renderPromotionValue(discount: Double, currency: String, suffix: String) {
    if (discount > 0.0) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // Promotion value
            AppText(
                text = stringResource(R.string.bag_promotion_value),
                textStyle = LocalSpacing.current.body(),
                modifier = Modifier.weight(1f)
                    .testTag("bag-header-promo-order-value-title"),
                tokenColor = LocalPalette.current.highlightText(),
                textAlign = TextAlign.Start,
            )

            AppText(
                text = "-${CurrencyFormatter.formatCurrency(discount, currency, suffix, true)}",
                textStyle = LocalSpacing.current.body(),
                modifier = Modifier.testTag("bag-header-promo-order-value"),
                tokenColor = LocalPalette.current.highlightText(),
                textAlign = TextAlign.End,
            )
        }
    }
}

/**
 * Public entry point. The Column adds 8.dp between every child, including rows emitted by the
 * render functions called inside it.
 */
@Composable
fun BagHeader(
    bagState: BagState,
    onContinueShoppingClicked: () -> Unit,
    onCheckoutClicked: () -> Unit,
    localeDataProvider: LocaleDataProvider,
) {
    Column(
        Modifier.padding(
            start = 16.dp,
            top = 10.dp,
            end = 16.dp,
            bottom = 18.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        // localeDataProvider is only consulted in the non-empty branch.
        if (bagState.emptyBag) renderEmptyBag(onContinueShoppingClicked)
        else renderBagItems(
            bagState = bagState,
            onCheckoutClicked = onCheckoutClicked,
            localeDataProvider = localeDataProvider
        )

    }
}

/**
 * Shows the pre-discount total. Its label and value use the default text color rather than the
 * highlight color of the promotion and charge rows.
 */
@Composable
fun renderSubtotal(
    totalPrice: Double,
    currency: String,
    suffix: String,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        AppText(
            text = stringResource(R.string.bag_subtotal_value),
            textStyle = LocalSpacing.current.body(),
            modifier = Modifier.weight(1f)
                .testTag("bag-header-subtotal-order-value-title"),
            textAlign = TextAlign.Start,
        )

        AppText(
            text = CurrencyFormatter.formatCurrency(totalPrice, currency, suffix, true),
            textStyle = LocalSpacing.current.body(),
            modifier = Modifier.testTag("bag-header-subtotal-order-value"),
            textAlign = TextAlign.End,
        )
    }
}
