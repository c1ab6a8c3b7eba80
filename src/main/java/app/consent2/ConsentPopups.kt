package app.consent2

import app.chip.CtaSection
import app.chip.TextInfo
import app.theme.AppTypography
import app.theme.Palette
import app.theme.ThemeUtils
import app.slider.h0_2
import app.slider.kg_2
import app.slider.m7_2
import app.slider.sl_2
import h2.b0_2
import h2.f4_2
import h2.n3_2
import h2.u_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import uk.co.welnevio.android.R
import unnamed.ComposerKeyHash
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.materializeModifier

object ConsentPopups
{
	/**
	 * Shows a top bar with a title and a close button, followed by a divider.
	 */
	@JvmStatic
	fun showConsentScreen(
		changed : Int,
		title : String,
		composer : Composer,
		onDismiss : () -> Unit,
		modifier : androidx.compose.ui.Modifier,
	)
	{
		val restartComposer = composer.startRestartGroup(1816797348);
		// Bits 0x30 are always set, whatever changed holds. With changed 0, a true title test and
		// a false onDismiss test, dirty is 4 | 0x30 | 128 = 180.
		val dirty = changed or (if (restartComposer.changed(title)) 4 else 2) or 0x30 or (if (restartComposer.changedInstance(onDismiss)) 256 else 128);
		val usedModifier : androidx.compose.ui.Modifier;
		// 180 and 0x93 is 144, which differs from 146, so the body runs.
		if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
			val measurePolicy = b0_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, restartComposer, 0);
			val hashCode = restartComposer.T.hashCode();
			val locals = uk.co.welnevio.android.R();
			val companion = androidx.compose.ui.Modifier.Companion;
			val materialized = restartComposer.materializeModifier(companion);
			val nodeFactory = y4.e_2.a_2.b_5;
			// Start the column node holding the top bar and the divider.
			restartComposer.startReusableNode();
			if (restartComposer.S) {
				restartComposer.createNode(nodeFactory);
			} else {
				restartComposer.useNode();
			}
			com.lansano.otpublishers.headless.cmp.ui.b_2.e(measurePolicy, restartComposer, y4.e_2.a_2.f_4);
			com.lansano.otpublishers.headless.cmp.ui.b_2.e(locals, restartComposer, y4.e_2.a_2.e_4);
			val setKeyHash = y4.e_2.a_2.g;
			if (restartComposer.S || restartComposer.rememberedValue() != hashCode) {
				ComposerKeyHash.update(hashCode, restartComposer, hashCode, setKeyHash);
			}
			com.lansano.otpublishers.headless.cmp.ui.b_2.e(materialized, restartComposer, y4.e_2.a_2.d_4);
			val insets = f4_2.a(0, 0.0F, 14);
			sl_2.a;
			val palette = ThemeUtils.LocalPalette;
			// The palette is read separately for each top bar colour.
			val colors = sl_2.d(
				(restartComposer.consume(palette) as Palette).topBarBackground(),
				androidx.compose.ui.graphics.Color.Unspecified,
				(restartComposer.consume(palette) as Palette).topBarNavigationIcon(),
				(restartComposer.consume(palette) as Palette).topBarTitle(),
				(restartComposer.consume(palette) as Palette).topBarActionIcon(),
				restartComposer,
				32,
			);
			h0_2.a(
				androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(723123583, TopBarTitle(title), restartComposer),
				companion,
				null,
				androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1968011094, CloseButtonContent(onDismiss), restartComposer),
				0.0F,
				insets,
				colors,
				null,
				restartComposer,
				3126,
				148,
			);
			// The restart receives companion after a full run and the caller's modifier after a
			// skip.
			usedModifier = companion;
			m7_2.a(usedModifier.fillMaxWidth(1.0F), 0.0F, (restartComposer.consume(palette) as Palette).dividerColor(), restartComposer, 6, 2);
			restartComposer.endNode();
		} else {
			restartComposer.skipToGroupEnd();
			usedModifier = modifier;
		}
		// A returned scope stores a restart object holding the original changed flags and
		// arguments.
		val scope = restartComposer.endRestartGroup();
		if (scope != null) {
			scope.d = ConsentScreenRestart(changed, title, onDismiss, usedModifier);
		}
	}


	/**
	 * Shows the feature unavailable screen with its top bar.
	 */
	@JvmStatic
	fun showFeatureUnavailableDialog(
		titleId : Int,
		changed : Int,
		composer : Composer,
		onDismiss : () -> Unit,
		launchConsentPopup : () -> Unit,
	)
	{
		val restartComposer = composer.startRestartGroup(-1625906433);
		var dirty : Int;
		// Each argument is tested only when the caller left its own two bits clear: 0x6 for
		// titleId, 0x30 for onDismiss and 0x180 for launchConsentPopup. With changed 0 and all
		// tests true, dirty is 4 | 32 | 256 = 292.
		if ((changed and 6) == 0) {
			dirty = (if (restartComposer.changed(titleId)) 4 else 2) or changed;
		} else {
			dirty = changed;
		}
		if ((changed and 0x30) == 0) {
			dirty = dirty or (if (restartComposer.changedInstance(onDismiss)) 32 else 16);
		}
		if ((changed and 0x180) == 0) {
			dirty = dirty or (if (restartComposer.changedInstance(launchConsentPopup)) 256 else 128);
		}
		// 292 and 0x93 is 0, which differs from 146, so the body runs.
		if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
			val typography = ThemeUtils.LocalTypography;
			val palette = ThemeUtils.LocalPalette;
			// The title uses headline() here, while the popup variant uses title().
			val title = TextInfo(
				stringResource(R.string.feature_unavailable_title),
				(restartComposer.consume(typography) as AppTypography).headline(),
				(restartComposer.consume(palette) as Palette).bodyText(),
			);
			val message = TextInfo(
				stringResource(R.string.feature_unavailable_message),
				(restartComposer.consume(typography) as AppTypography).body(),
				(restartComposer.consume(palette) as Palette).bodyText(),
			);

			kg_2.a(
				null,
				androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1147709245, DialogTopBar(titleId, onDismiss), restartComposer),
				null,
				null,
				null,
				0,
				0L,
				0L,
				null,
				androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2041483698, ConsentPopupContent(title, message, launchConsentPopup), restartComposer),
				restartComposer,
				805306416,
				509,
			);
		} else {
			restartComposer.skipToGroupEnd();
		}
		val scope = restartComposer.endRestartGroup();
		if (scope != null) {
			scope.d = FeatureUnavailableDialogRestart(titleId, changed, onDismiss, launchConsentPopup);
		}
	}


	/**
	 * Shows the feature unavailable popup.
	 */
	@JvmStatic
	fun showFeatureUnavailablePopup(
		modifier : androidx.compose.ui.Modifier,
		launchConsentPopup : () -> Unit,
		composer : Composer,
		changed : Int,
		defaults : Int,
	)
	{
		val restartComposer = composer.startRestartGroup(-190110277);
		val modifierDefault = defaults and 1;
		var dirty : Int;
		var usedModifier : androidx.compose.ui.Modifier;
		// When bit 1 of defaults is set, the modifier slot is marked with 6 and the argument is
		// not tested.
		if (modifierDefault != 0) {
			dirty = changed or 6;
			usedModifier = modifier;
		} else if ((changed and 6) == 0) {
			usedModifier = modifier;
			dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed;
		} else {
			usedModifier = modifier;
			dirty = changed;
		}
		// launchConsentPopup is always tested, whatever its bits in changed hold.
		dirty = dirty or (if (restartComposer.changedInstance(launchConsentPopup)) 32 else 16);
		if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
			if (modifierDefault != 0) {
				// The default modifier replaces the argument only on a full run, so a skip keeps
				// the caller's value.
				usedModifier = androidx.compose.ui.Modifier.Companion;
			}

			// Get the title information.
			val typography = ThemeUtils.LocalTypography;
			val palette = ThemeUtils.LocalPalette;
			val title = TextInfo(
				stringResource(R.string.feature_unavailable_title),
				(restartComposer.consume(typography) as AppTypography).title(),
				(restartComposer.consume(palette) as Palette).bodyText(),
			);

			// Get the message body to use.
			val message = TextInfo(
				stringResource(R.string.feature_unavailable_message),
				(restartComposer.consume(typography) as AppTypography).body(),
				(restartComposer.consume(palette) as Palette).bodyText(),
			);

			// The box always uses n3_2.c; the caller's modifier goes only to the CTA section.
			val fillModifier = androidx.compose.ui.Modifier.fillMaxSize();
			val measurePolicy = h2.o_2.d(androidx.compose.ui.Alignment.TopStart, false);
			val hashCode = restartComposer.T.hashCode();
			val locals = uk.co.welnevio.android.R();
			val materialized = restartComposer.materializeModifier(fillModifier);
			val nodeFactory = y4.e_2.a_2.b_5;
			// Start the box node holding the CTA section.
			restartComposer.startReusableNode();
			if (restartComposer.S) {
				restartComposer.createNode(nodeFactory);
			} else {
				restartComposer.useNode();
			}
			com.lansano.otpublishers.headless.cmp.ui.b_2.e(measurePolicy, restartComposer, y4.e_2.a_2.f_4);
			com.lansano.otpublishers.headless.cmp.ui.b_2.e(locals, restartComposer, y4.e_2.a_2.e_4);
			val setKeyHash = y4.e_2.a_2.g;
			if (restartComposer.S || restartComposer.rememberedValue() != hashCode) {
				ComposerKeyHash.update(hashCode, restartComposer, hashCode, setKeyHash);
			}
			com.lansano.otpublishers.headless.cmp.ui.b_2.e(materialized, restartComposer, y4.e_2.a_2.d_4);

			// Show the CTA section.
			val label = stringResource(R.string.manually_manage_cookies_message);
			val center = androidx.compose.ui.Alignment.Center;
			val ctaModifier = u_2.a.a(usedModifier, center).padding(horizontal = 16.dp, vertical = 8.dp);
			// This is true only when bits 0x70 equal exactly 32. For example, dirty 0x26 gives
			// 0x20, which is true, while 0x66 gives 0x60, which is false.
			val callbackChanged = (dirty and 0x70) == 32;
			var onClick = restartComposer.rememberedValue();
			if (callbackChanged || onClick == Composer.Empty) {
				onClick = { launchConsentPopup() };
				restartComposer.updateRememberedValue(onClick);
			}
			CtaSection(
				ctaModifier,
				title,
				message,
				label,
				onClick as () -> Unit,
				restartComposer,
				0,
			);
			restartComposer.endNode();
		} else {
			restartComposer.skipToGroupEnd();
		}
		val scope = restartComposer.endRestartGroup();
		if (scope != null) {
			// defaults is passed on, so a restart with bit 1 set swaps in the default modifier
			// again.
			scope.d = FeatureUnavailablePopupRestart(usedModifier, launchConsentPopup, changed, defaults);
		}
	}
}
