/*
 * Holds two independent function objects. One is a composable that draws the second-address-line
 * field label from a string resource in the fieldLabel style of LocalAppTypography.current. The
 * other is a Koin definition that constructs AddConsentAction from dependencies resolved in the
 * given Scope.
 */
package app.giftcard.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.auth.AuthReleaseResponse
import app.consent.AddConsentAction
import app.design.StyledText
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import app.features.FeatureCollection
import app.things.Thing
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uk.co.welnevio.android.R

/**
 * Label of the recipient's second address line field.
 */
class AddressLine2Label : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		StyledText(
			stringResource(R.string.gift_card_recipient_address2_lbl),
			LocalAppTypography.current.fieldLabel,
		)
	}
}

/**
 * Koin `single` definition building [AddConsentAction] from its scoped dependencies.
 */
class AddConsentActionDefinition : (Scope, ParametersHolder) -> AddConsentAction {
	override fun invoke(producer: Scope, qualifier: ParametersHolder): AddConsentAction {
		// Resolves each dependency from the scope in constructor argument order. The
		// ParametersHolder is never read, so parameters passed at the call site have no effect.
		return AddConsentAction(
			producer.get<Thing>(),
			producer.get<FeatureCollection>(),
			producer.androidContext() as Context,
			producer.get<AuthReleaseResponse>(),
		)
	}
}
