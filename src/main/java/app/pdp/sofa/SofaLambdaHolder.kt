/*
 * Holds one composable lambda, created once, that renders SofaImage with no option at a height of
 * 250 dp. It supplies a loader that shows a progress spinner centred in a 100 by 100 dp box.
 */
package app.pdp.sofa

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SofaLambdaHolder {
    val content: @Composable () -> Unit = {
        SofaImage(
            option = null,
            height = 250.dp,
            loader = {
                Box(
                    modifier = Modifier
                        .width(100.dp)
                        .height(100.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // This spinner is indeterminate because it is given no progress value.
                    CircularProgressIndicator()
                }
            },
        )
    }
}
