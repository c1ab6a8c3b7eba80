/*
 * Lays out a top-aligned settings column inside the given padding. The biometric content is always
 * shown, while the other rows appear only when their flags allow. Each callback is wrapped in a
 * small lambda object created inside remember and keyed on that callback, so the wrapper survives
 * recomposition until the callback changes.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.protobuf.BiometricSettingsContent
import app.protobuf.KmliToggleItem
import app.protobuf.PaymentSettingsContent
import app.protobuf.SignOutItem
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function2

class ConsentScreenLambda(
    val padding: PaddingValues,
    val enabled: Boolean,
    val onPolicy: (Any?) -> Unit,
    val showPolicy: Boolean,
    val showDetails: Boolean,
    val onDetails: (Any?) -> Unit,
    val showActions: Boolean,
    val showFooter: Boolean,
    val onAgree: () -> Unit,
    val onDecline: () -> Unit,
    val showHeader: Boolean,
    val viewState: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        Column(
            modifier = Modifier.padding(this.padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // onPolicy reaches the biometric content only through this remembered
            // CheckedChangeLambda.
            val onCheckedChange = remember(onPolicy) { CheckedChangeLambda(onPolicy) }
            BiometricSettingsContent(enabled = enabled, onCheckedChange = onCheckedChange)

            if (showPolicy) {
                // showPolicy decides whether the item appears, while showDetails sets its enabled
                // state.
                val onToggle = remember(onDetails) { ToggleChangeLambda(onDetails, 0) }
                KmliToggleItem(enabled = showDetails, onClick = onToggle)
            }

            // Payment content needs both showActions and showFooter to be true; if either is
            // false, it is hidden.
            if (showActions) {
                if (showFooter) {
                    // Keyed on both callbacks, so a new onAgree or onDecline rebuilds
                    // ChainedActions.
                    val actions = remember(onAgree, onDecline) { ChainedActions(onAgree, onDecline) }
                    PaymentSettingsContent(actions = actions)
                }
            }

            if (showHeader) {
                // Unkeyed, so the SetTrueAction keeps the viewState from the first composition
                // even if a different MutableState is passed later.
                val action = remember { SetTrueAction(viewState) }
                SignOutItem(action = action)
            }
        }
    }
}
