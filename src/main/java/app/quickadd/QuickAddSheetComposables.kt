/*
 * Holds three composable icon lambdas for the quick add sheet, each pairing a drawable with a
 * content description from string resources. They draw the same icons as kind 0 of the three
 * kind-switched Function2 classes in this package, so a change to an icon's look has to be made in
 * both places.
 */
package app.quickadd

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import uk.co.welnevio.android.R

object QuickAddSheetComposables {
    /**
     * The sheet's back icon, the size guide's close icon and the sheet's close button icon (what kind
     * 0 of QuickAddSheetBackIconOrScope, QuickAddSheetCloseIconOrScope and QuickAddSheetCloseIconOrFactory draws).
     */
    @JvmField
    val quickAddBackIconContent: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.arrow_left_android_m_default), stringResource(R.string.settings_sheet_back_btn_content_description), Modifier.size(44.dp).padding(10.dp), Color.Unspecified)
    }

    /**
     * Same painter, description and tint as kind 0 of QuickAddSheetCloseIconOrScope, including its
     * 16 dp end padding.
     */
    @JvmField
    val quickAddCloseIconContent: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.cross_m_default), stringResource(R.string.close_dropdown), Modifier.padding(end = 16.dp), LocalThemeColors.current.iconPrimary)
    }

    /**
     * Matches kind 0 of QuickAddSheetCloseIconOrFactory: it passes no modifier and takes its tint
     * from the theme's primary icon colour.
     */
    @JvmField
    val quickAddCloseButtonContent: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.cross_m_default), stringResource(R.string.close_dropdown), tint = LocalThemeColors.current.iconPrimary)
    }
}
