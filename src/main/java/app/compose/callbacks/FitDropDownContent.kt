/*
 * Shows the current fit's name as a label that fills the remaining row width, and draws nothing
 * when the fit is null.
 */
package app.compose.callbacks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette as LocalColors
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import pricing.local.Fit

internal class FitDropDownContent(
	private val item: Fit?
) {
	@Composable
	operator fun invoke(rowScope: RowScope) {
		val fit = item ?: return

		StyledText(
			text = fit.name,
			style = LocalTypography.current.label,
			modifier = rowScope.run {
				// weight can only be reached inside RowScope, hence the run on the passed scope.
				Modifier.weight(1f)
			},
			color = LocalColors.current.textPrimary
		)
	}
}
