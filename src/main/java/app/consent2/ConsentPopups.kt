/*
 * Composable entry points for the consent flow, all of which read colours and text styles from the
 * ThemeUtils composition locals and cast them to Palette and AppTypography. showConsentScreen
 * stacks a top bar above a divider, with CloseButtonContent as the bar's actions.
 * showFeatureUnavailableDialog builds two TextInfo values and hands them to a Scaffold whose body
 * is ConsentPopupContent. showFeatureUnavailablePopup draws the same CTA without a scaffold or top
 * bar. Each cast fails if the current local does not hold the expected type.
 */
package app.consent2

import app.chip.CtaSection
import app.chip.TextInfo
import app.theme.AppTypography
import app.theme.Palette
import app.theme.ThemeUtils
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.padding
import uk.co.welnevio.android.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

object ConsentPopups
{
	/**
	 * Shows a top bar with a title and a close button, followed by a divider.
	 */
	@JvmStatic
	@Composable
	@OptIn(ExperimentalMaterial3Api::class)
	fun showConsentScreen(
		title : String,
		onDismiss : () -> Unit,
		modifier : androidx.compose.ui.Modifier,
	)
	{
			// The column holding the top bar and the divider.
			Column(modifier) {
			val companion = androidx.compose.ui.Modifier.Companion;
			// All four insets are zero, so the bar adds no system-bar padding of its own; any such
			// spacing has to come from the caller's modifier.
			val insets = WindowInsets(0, 0, 0, 0);
			val palette = ThemeUtils.LocalPalette;
			// The four palette colours fill the container, navigation icon, title and action icon
			// slots, and the scrolled container colour is left Unspecified.
			val colors = TopAppBarDefaults.topAppBarColors(
				(palette.current as Palette).topBarBackground(),
				androidx.compose.ui.graphics.Color.Unspecified,
				(palette.current as Palette).topBarNavigationIcon(),
				(palette.current as Palette).topBarTitle(),
				(palette.current as Palette).topBarActionIcon(),
			);
			TopAppBar(
				TopBarTitle(title),
				companion,
				actions = CloseButtonContent(onDismiss) as @Composable RowScope.() -> Unit,
				windowInsets = insets,
				colors = colors,
			);
			// The divider and the bar use the bare Modifier companion, so the caller's modifier
			// applies only to the enclosing Column.
			HorizontalDivider(companion.fillMaxWidth(1.0F), color = (palette.current as Palette).dividerColor());
			}
	}


	/**
	 * Shows the feature unavailable screen with its top bar.
	 */
	@JvmStatic
	@Composable
	fun showFeatureUnavailableDialog(
		titleId : Int,
		onDismiss : () -> Unit,
		launchConsentPopup : () -> Unit,
	)
	{
			val typography = ThemeUtils.LocalTypography;
			val palette = ThemeUtils.LocalPalette;
			// The dialog title uses the headline style, while the popup uses the title style.
			val title = TextInfo(
				stringResource(R.string.feature_unavailable_title),
				(typography.current as AppTypography).headline(),
				(palette.current as Palette).bodyText(),
			);
			val message = TextInfo(
				stringResource(R.string.feature_unavailable_message),
				(typography.current as AppTypography).body(),
				(palette.current as Palette).bodyText(),
			);

			// The Scaffold passes its content padding to ConsentPopupContent, which applies that
			// padding after painting the background.
			Scaffold(
				topBar = DialogTopBar(titleId, onDismiss),
				content = ConsentPopupContent(title, message, launchConsentPopup),
			);
	}


	/**
	 * Shows the feature unavailable popup.
	 */
	@JvmStatic
	@Composable
	fun showFeatureUnavailablePopup(
		modifier : androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
		launchConsentPopup : () -> Unit,
	)
	{
			// Get the title information.
			val typography = ThemeUtils.LocalTypography;
			val palette = ThemeUtils.LocalPalette;
			val title = TextInfo(
				stringResource(R.string.feature_unavailable_title),
				(typography.current as AppTypography).title(),
				(palette.current as Palette).bodyText(),
			);

			// Get the message body to use.
			val message = TextInfo(
				stringResource(R.string.feature_unavailable_message),
				(typography.current as AppTypography).body(),
				(palette.current as Palette).bodyText(),
			);

			// The box always uses fillMaxSize; the caller's modifier goes only to the CTA section.
			val fillModifier = androidx.compose.ui.Modifier.fillMaxSize();
			Box(fillModifier) {

			// Show the CTA section.
			val label = stringResource(R.string.manually_manage_cookies_message);
			val center = androidx.compose.ui.Alignment.Center;
			// Unlike the dialog's 16dp side padding, the popup adds 8dp above and below as well,
			// and it builds on the caller's modifier instead of a fresh one.
			val ctaModifier = modifier.align(center).padding(horizontal = 16.dp, vertical = 8.dp);
			// The click lambda is rebuilt only when the callback changes.
			val onClick = remember(launchConsentPopup) { { launchConsentPopup() } };
			CtaSection(
				ctaModifier,
				title,
				message,
				label,
				onClick as () -> Unit,
			);
			}
	}
}
