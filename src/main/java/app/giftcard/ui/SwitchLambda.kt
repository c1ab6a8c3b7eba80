/*
 * Holds two shared lambdas: a composable that draws the recipient-message label, and a Koin
 * definition that builds NetworkRequestDetailsViewModel.
 */
package app.giftcard.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.components.AppText
import app.details.NetworkRequestDetailsViewModel
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uk.co.welnevio.android.R

object SwitchLambda {
    val recipientMessageLabel: @Composable () -> Unit = {
        AppText(
            stringResource(R.string.gift_card_recipient_message_lbl),
            LocalAppTypography.current.labelText
        )
    }

    /**
     * Resolves the String constructor argument from the Koin scope with get(), so a String must be
     * registered there.
     */
    val networkRequestDetailsViewModel: Scope.(ParametersHolder) -> NetworkRequestDetailsViewModel = {
        NetworkRequestDetailsViewModel(get<String>())
    }
}
