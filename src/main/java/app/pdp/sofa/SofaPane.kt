/*
 * Places the option choices in a row pane. The Box takes weight 1f of the row's remaining width
 * and puts OptionContent, filling that width, at the top start.
 */
package app.pdp.sofa

import sofa.models.SofaOptions
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment

@Composable
fun RowScope.SofaPane(
    modifier: Modifier,
    content: SofaOptions,
    viewModel: PdpSofaViewModel
) {
    Box(
        modifier = modifier.weight(1f),
        contentAlignment = Alignment.TopStart
    ) {
        OptionContent(
            Modifier.fillMaxWidth(),
            content.choices, true, viewModel
        )
    }
}
