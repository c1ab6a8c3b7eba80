/*
 * Renders a three-step payment offer card: a header, an optional row of step indicators with
 * amounts, and a banner with configured text. ThreeStepOffer parses the config's colour strings
 * and hands them down to ProgressSteps and OfferBanner. ProgressSteps lays one OfferDetails per
 * step over a connecting line, and each OfferDetails stacks a StepIndicator above an
 * AmountSection. Text styles and palette colours are read from the LocalSpacing and LocalPalette
 * composition locals, so these composables need a theme that provides them.
 */
package app.cms.ui

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cms.modules.ThreeStepConfig
import currency.CurrencyFormatter
import locale.LocaleDataProvider
import cms.dto.CreditBannerCalculations.ThreeStep
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import uk.co.welnevio.android.R

/**
 * Two centred lines of fixed resource text, 4 dp apart; takes no input.
 */
@Composable
fun HowItWorksHeader() {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StyledText(
            text = stringResource(R.string.how_it_works),
            style = LocalSpacing.current.slotLowerE(),
            color = LocalPalette.current.tokenQ1(),
        )
        StyledText(
            text = stringResource(R.string.payments_interest_free),
            style = LocalSpacing.current.slotLowerC(),
            color = LocalPalette.current.tokenQ1(),
        )
    }
}

/**
 * Shows the amount formatted for the provider's country and currency codes, with the description
 * under it; the fixed 62 dp width makes longer text wrap instead of widening a step column.
 */
@Composable
fun AmountSection(
    displayAmount: Double,
    displayFinalText: String,
    seoProvider: LocaleDataProvider,
) {
    Column(
        modifier = Modifier.width(62.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val st =
            CurrencyFormatter.formatCurrency(
                displayAmount,
                seoProvider.getCountryCode(),
                seoProvider.getCurrencyCode(),
                true
            )
        StyledText(
            text = st,
            style = LocalSpacing.current.slotLowerE(),
            color = LocalPalette.current.tokenQ1(),
            textAlign = TextAlign.Center,
        )
        StyledText(
            text = displayFinalText,
            style = LocalSpacing.current.slotLowerG(),
            color = LocalPalette.current.tokenQ1(),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun ThreeStepOffer(
    modifier: Modifier,
    text: String,
    threeStepConfig: ThreeStepConfig,
    threeStep: ThreeStep?,
    localeDataProvider: LocaleDataProvider,
) {
    // parseColor throws IllegalArgumentException on a string it cannot read, so each of these four
    // config values must be a valid colour or composition fails.
    val backgroundColor = Color(AndroidColor.parseColor(threeStepConfig.backgroundColor))
    // The stroke colour becomes the indicator's bar colour while the card background colour is
    // reused as its fill, so the reached share of each circle shows in the card colour.
    val indicatorColor = Color(AndroidColor.parseColor(threeStepConfig.strokeColor))
    val dividerColor = Color(AndroidColor.parseColor(threeStepConfig.dividerColor))
    val textColor = Color(AndroidColor.parseColor(threeStepConfig.footerTextColor))
    // Padding before background leaves an 8 dp margin outside the rounded card, padding after it
    // insets the content 12 dp inside, and widthIn caps the card at 800 dp.
    Column(
        modifier = modifier
            .padding(vertical = 8.dp)
            .widthIn(max = 800.dp)
            .background(backgroundColor, RoundedCornerShape(20.dp))
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HowItWorksHeader()
        // Without step data, only the header and banner are shown.
        if (threeStep != null) {
            ProgressSteps(indicatorColor, backgroundColor, threeStep, localeDataProvider)
        }
        OfferBanner(text, dividerColor, textColor)
    }
}

/**
 * Draws a 16 dp circle in barColor, a 1 dp ring in fillColor, and a fillColor wedge for the step's
 * fraction; for Step2, 0.625 × 360 = 225 degrees.
 */
@Composable fun StepIndicator(
    barColor: Color,
    fillColor: Color,
    stepFraction: StepFraction,
) {
    // clip comes after background so both child canvases are cut to the circle.
    Box(
        modifier = Modifier.size(16.dp).background(barColor, CircleShape).clip(CircleShape),
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawCircle(color = fillColor, style = Stroke(width = 1.dp.toPx()))
        }
        // Filled share of the indicator follows the step reached.
        if (stepFraction.rawValue > 0f) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                // Angles count clockwise from 3 o'clock, so -90 starts the wedge at the top;
                // useCenter closes it to the centre, giving a filled slice rather than an arc
                // line.
                drawArc(
                    color = fillColor,
                    startAngle = -90f,
                    sweepAngle = 360f * stepFraction.rawValue,
                    useCenter = true,
                )
            }
        }
    }
}

/**
 * The backgroundColor parameter reaches StepIndicator as its fill colour, not as a background for
 * this column.
 */
@Composable fun OfferDetails(
    modifier: Modifier,
    displayAmountValue: Double,
    text: String,
    borderColor: Color,
    backgroundColor: Color,
    stepFraction: StepFraction,
    seoProvider: LocaleDataProvider,
): Unit =
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StepIndicator(borderColor, backgroundColor, stepFraction)
        AmountSection(displayAmountValue, text, seoProvider)
    }

/**
 * A 1 dp line; the caller sets its width and vertical offset through modifier.
 */
@Composable fun Separator(modifier: Modifier, dividerColor: Color) =
    Spacer(
        modifier = modifier.height(1.dp).background(dividerColor, RectangleShape)
    )

@Composable
fun ProgressSteps(
    barColor: Color,
    fillColor: Color,
    threeStep: ThreeStep,
    seoProvider: LocaleDataProvider,
) {
    // The 40 dp padding is applied before measuring, so maxWidth inside is the reduced width and
    // the line and row span exactly the same width.
    BoxWithConstraints(modifier = Modifier.padding(horizontal = 40.dp)) {
        // Line joining the step indicators, drawn behind them.
        Separator(modifier = Modifier.padding(top = 8.dp).width(maxWidth), dividerColor = barColor)
        // Declared after the separator, the row draws on top of it; the separator's 8 dp top
        // padding runs the line through the centre of the 16 dp circles.
        Row(
            modifier = Modifier.width(maxWidth),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            threeStep.steps.forEach { step ->
                OfferDetails(
                    modifier = Modifier,
                    displayAmountValue = step.amount,
                    text = step.description,
                    borderColor = barColor,
                    backgroundColor = fillColor,
                    stepFraction = step.fraction,
                    seoProvider = seoProvider,
                )
            }
        }
    }
}

/**
 * The divider uses the divider colour at 20% alpha, above a row with a gift icon and the text.
 */
@Composable
fun OfferBanner(
    cmsText: String,
    dividerColor: Color,
    fontColor: Color,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalDivider(thickness = 1.dp, color = dividerColor.copy(alpha = 0.2f))
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.gift_m_default),
                contentDescription = "Offer Icon",
                modifier = Modifier.size(20.dp),
            )
            StyledText(
                text = cmsText,
                style = LocalSpacing.current.slotLowerC(),
                color = fontColor,
            )
        }
    }
}
