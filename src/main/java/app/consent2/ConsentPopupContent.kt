package app.consent2

import app.chip.CtaSection
import app.chip.TextInfo
import app.theme.Palette
import app.theme.ThemeUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import h2.u_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import mc.p0_2
import uk.co.welnevio.android.R
import unnamed.NodeKeyHash
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.materializeModifier

class ConsentPopupContent(val title : TextInfo, val message : TextInfo, val onConsent : () -> Unit) : (PaddingValues, Composer, Int) -> Unit
{
	/**
	 * Provides the content for the popup.
	 */
	override fun invoke(
		it : PaddingValues,
		composer : Composer,
		changed : Int,
	) {
		var dirty = changed;
		// The scope is tested only when the caller left both bits of mask 6 clear; the result sets
		// 4 if the test is true, else 2.
		if ((dirty and 6) == 0) {
			dirty = dirty or (if (composer.changed(it)) 4 else 2);
		}
		// Skip the content when nothing it depends on changed.
		if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
			val modifier = androidx.compose.ui.Modifier.fillMaxSize().background(
					(composer.consume(ThemeUtils.LocalPalette) as Palette).pageBackground(),
					androidx.compose.ui.graphics.RectangleShape,
				).padding(
				it,
			);
			val measurePolicy = h2.o_2.d(androidx.compose.ui.Alignment.TopStart, false);
			val hashCode = composer.getCompositeKeyHashCode().hashCode();
			val locals = composer.getCurrentCompositionLocalMap();
			val materialized = composer.materializeModifier(modifier);
			val nodeFactory = y4.e_2.a_2.b_5;
			// The container node is never started when k() is null; p0_2.i() runs, then
			// NullPointerException is thrown.
			if (composer.getApplier() == null) {
				p0_2.i();
				throw NullPointerException();
			}
			// Start the container node holding the CTA section.
			composer.startReusableNode();
			if (composer.getInserting()) {
				composer.createNode(nodeFactory);
			} else {
				composer.useNode();
			}
			com.lansano.otpublishers.headless.cmp.ui.b_2.e(measurePolicy, composer, y4.e_2.a_2.f_4);
			com.lansano.otpublishers.headless.cmp.ui.b_2.e(locals, composer, y4.e_2.a_2.e_4);
			val setKeyHash = y4.e_2.a_2.g;
			// The key hash is written for a node that f() reports as new, or when the stored value
			// differs.
			if (composer.getInserting() || composer.rememberedValue() != hashCode) {
				NodeKeyHash.update(hashCode, composer, hashCode, setKeyHash);
			}
			com.lansano.otpublishers.headless.cmp.ui.b_2.e(materialized, composer, y4.e_2.a_2.d_4);
			val label = stringResource(R.string.manually_manage_cookies_message);
			val center = androidx.compose.ui.Alignment.Center;
			val ctaModifier = u_2.a.a(androidx.compose.ui.Modifier.Companion, center).padding(horizontal = 16.dp);
			// A local copy lets the lambda capture the callback itself rather than this.
			val onConsent = this.onConsent;
			val callbackChanged = composer.changed(onConsent);
			var onClick = composer.rememberedValue();
			// The click lambda is rebuilt and stored only when the callback check fires or the
			// slot holds Composer.Empty, so CtaSection otherwise gets the same instance.
			if (callbackChanged || onClick == Composer.Empty) {
				onClick = { onConsent() };
				composer.updateRememberedValue(onClick);
			}
			CtaSection(
				ctaModifier,
				this.title,
				this.message,
				label,
				onClick as () -> Unit,
				composer,
				0,
			);
			composer.endNode();
		} else {
			composer.skipToGroupEnd();
		}
	}
}
