/*
 * Holds one composable lambda that draws a 40 by 20 dp image slot described by the
 * sofa_option_view string. renderOption passes this lambda as its icon button's content.
 */
package app.pdp.sofa

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chip.ImageContent
import uk.co.welnevio.android.R

object OptionIconLambdaHolder {
    /**
     * As a val on an object, the lambda is created once and the same instance is reused on every
     * call.
     */
    val content: @Composable () -> Unit = {
        ImageContent(
            modifier = Modifier
                .width(40.dp)
                .height(20.dp),
            image = "",
            contentDescription = stringResource(R.string.sofa_option_view),
            prefix = "sofa_option",
        )
    }
}
