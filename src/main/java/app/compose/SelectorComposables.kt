/*
 * Supplies default slot composables for a selector, where all but the close icon render nothing.
 */
package app.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.ColumnScope
import app.theme.ThemeUtils.LocalPalette
import uk.co.welnevio.android.R

object SelectorComposables {
    /**
     * Empty ColumnScope lambdas act as no-op defaults and add no layout.
     */
    val headerComposable: @Composable ColumnScope.() -> Unit = {}
    val footerComposable: @Composable ColumnScope.() -> Unit = {}
    val titleComposable: @Composable ColumnScope.() -> Unit = {}
    val dividerComposable: @Composable ColumnScope.() -> Unit = {}
    /**
     * Tint comes from LocalPalette.current, so it follows the palette provided where the icon is
     * composed.
     */
    val closeIconComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.cross_m_default),
            contentDescription = stringResource(R.string.close_dropdown),
            tint = LocalPalette.current.iconColor
        )
    }
}
