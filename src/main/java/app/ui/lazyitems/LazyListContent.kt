/*
 * Builds a LazyListScope content lambda for an onboarding model: a title row, one row per benefit,
 * then trailing text, in that order.
 */
package app.ui.lazyitems

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.models.Onboarding

/**
 * With key null, benefit rows are keyed by position, and the lambda parameter is an index into
 * benefitsList.
 */
fun LazyListContent(model: Onboarding): LazyListScope.() -> Unit = {

    item {
        TitleText(onboarding = model)
    }

    items(
        count = model.benefitsList.size,
        key =  null,
        itemContent = { benefit ->
            BenefitItem(modifier = Modifier, benefit = model.benefitsList[benefit])
        }
    )

    item {
        TrailingText(onboarding = model)
    }

}
