/*
 * Fills a row-scoped button with a 20dp loading spinner when isPrimary is true, and with the
 * add-to-bag label otherwise. Unlike AddToBagAnimatedContent, the choice is fixed at construction,
 * so changing it takes a new instance. The RowScope receiver is unused.
 */
package app.plp

import androidx.compose.foundation.layout.RowScope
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

class PrimaryButtonContent2(
    val isPrimary: Boolean
) : Function3<RowScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(colFactory: RowScope, composer: Composer, flags: Int) {
        if (isPrimary) {
            LoadingSpinner(
                modifier = Modifier.size(20.dp),
                color = LocalPalette.current.buttonContent,
            )
        } else {
            StyledText(
                stringResource(R.string.btn_add_to_bag),
                style = LocalSpacing.current.buttonLabel
            )
        }
    }
}
