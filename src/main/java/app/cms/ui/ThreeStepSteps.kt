package app.cms.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cms.dto.CreditBannerCalculations
import uk.co.welnevio.android.R

/** One step of the three-step offer: the amount due then, its label and the indicator's fill. */
data class OfferStep(val amount: Double, val description: String, val fraction: StepFraction)

/**
 * The offer's four steps as StepIndicatorContent lays them out: nothing due today, then the first,
 * second and third month's instalment.
 */
val CreditBannerCalculations.ThreeStep.steps: List<OfferStep>
    @Composable get() = listOf(
        OfferStep(0.0, stringResource(R.string.step_0), StepFraction.Step0),
        OfferStep(month1, stringResource(R.string.step_1), StepFraction.Step1),
        OfferStep(month2, stringResource(R.string.step_2), StepFraction.Step2),
        OfferStep(month3, stringResource(R.string.step_3), StepFraction.Step3),
    )
