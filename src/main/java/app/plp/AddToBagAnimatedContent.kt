/*
 * Supplies the body of the animated add-to-bag button, wrapped once as
 * ComposableCache.primaryButtonLambda. The Boolean target state chooses between a 20dp loading
 * spinner and the add-to-bag label.
 */
package app.plp

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.loading.LoadingSpinner
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import uk.co.welnevio.android.R

class AddToBagAnimatedContent : Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {
    @Composable
    override fun invoke(target: AnimatedContentScope, isAdding: Boolean, composer: Composer, flags: Int) {
        // isAdding is the target state handed in by the animated content, so each change re-runs
        // this body and swaps the spinner and the label.
        if (isAdding) {
            LoadingSpinner(
                modifier = Modifier.size(20.dp),
                color = LocalPalette.current.buttonContent
            )
        } else {
            StyledText(
                stringResource(R.string.btn_add_to_bag),
                style = LocalSpacing.current.buttonLabel
            )
        }
    }
}
