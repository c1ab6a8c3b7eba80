/*
 * Draws a four-step indicator. A 1dp horizontal line sits behind a centered row of four StepItems.
 * The first step's value is fixed at 0.0, and the other three take month1, month2 and month3 from
 * the calculation, each with its own string label and StepPosition. The line's width comes from
 * the scope's maxWidth, so the indicator must be placed inside a BoxWithConstraints.
 */
package app.cms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cms.dto.CreditBannerCalculations
import app.util2.StringResources
import uk.co.welnevio.android.R

@Composable
private fun BoxWithConstraintsScope.StepIndicatorContent(
    steps: CreditBannerCalculations.ThreeStep,
    highlightColor: Color,
    secondaryTextColor: Color,
    strings: StringResources
) {
    // Connecting line behind the steps, spanning three quarters of the width
    StepProgressLine(
        modifier = Modifier
            .width(maxWidth * 0.75f)
            .padding(top = 7.5.dp)
            .height(1.dp)
            .align(Alignment.TopCenter),
        color = highlightColor
    )
    // Each of the four items has weight 0.25, so they share the width equally. At 400dp, the items
    // are 100dp wide with centers at 50, 150, 250 and 350dp. The centered 300dp line runs from 50
    // to 350dp, joining the first and last centers.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The starting step always shows 0.0, whatever the calculation holds.
        StepItem(
            Modifier.weight(0.25f),
            0.0,
            stringResource(R.string.step_0),
            secondaryTextColor,
            highlightColor,
            StepPosition.Step0,
            strings
        )
        StepItem(
            Modifier.weight(0.25f),
            steps.month1,
            stringResource(R.string.step_1),
            secondaryTextColor,
            highlightColor,
            StepPosition.Step1,
            strings
        )
        StepItem(
            Modifier.weight(0.25f),
            steps.month2,
            stringResource(R.string.step_2),
            secondaryTextColor,
            highlightColor,
            StepPosition.Step2,
            strings
        )
        StepItem(
            Modifier.weight(0.25f),
            steps.month3,
            stringResource(R.string.step_3),
            secondaryTextColor,
            highlightColor,
            StepPosition.Step3,
            strings
        )
    }
}
