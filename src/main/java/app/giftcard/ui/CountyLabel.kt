/*
 * Pairs a composable that renders the county field label in the fieldLabel style of
 * LocalAppTypography.current with a Koin definition that returns a DefaultService.
 */
package app.giftcard.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.design.StyledText
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import app.services.DefaultService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uk.co.welnevio.android.R

/**
 * Label of the recipient's county field.
 */
class CountyLabel : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		StyledText(
			stringResource(R.string.gift_card_recipient_county_lbl),
			LocalAppTypography.current.fieldLabel,
		)
	}
}

/**
 * Koin `single` definition for [DefaultService].
 */
class DefaultServiceDefinition : (Scope, ParametersHolder) -> DefaultService {
	override fun invoke(scope: Scope, parameters: ParametersHolder): DefaultService {
		// Ignores both the scope and the parameters. DefaultService is built with no dependencies,
		// so each invoke returns a fresh instance.
		return DefaultService()
	}
}
