/*
 * Builds a LazyListScope lambda with a title pane, one row per benefit and then trailing text,
 * passing one padding value into every row.
 */
package app.ui.lazyitems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.models.Onboarding

fun PaddedLazyListContent(padding : Float, model: Onboarding): LazyListScope.() -> Unit = {

    item {
        SinglePane(model = model, padding = padding)
    }

    items(
        count = model.benefitsList.size,
        key =  null,
        itemContent = {
            BenefitRow(padding, model = model.benefitsList[it])
        }
    )

    item {
        // Padding is a Float read as dp and applied only horizontally here, so 16f gives 16.dp on
        // the left and the right.
        Column(modifier = Modifier.padding(horizontal = padding.dp)){
            TrailingText(model = model)
        }
    }

}
