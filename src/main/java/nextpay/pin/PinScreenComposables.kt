/*
 * Holds three composable lambda instances for the PIN screen's header, transitions and body, each
 * created once under a fixed key.
 */
package nextpay.pin

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

public object PinScreenComposables {

    public val pinScreenHeader: ComposableLambda =
        composableLambdaInstance(589012881, false, PinScreenHeader())

    /**
     * Dispatch index 0 makes PinScreenLambda draw the centred top-bar title instead of returning a
     * transition.
     */
    public val pinScreenTransitions: ComposableLambda =
        composableLambdaInstance(1801724287, false, PinScreenLambda(0))

    public val pinScreenBody: ComposableLambda =
        composableLambdaInstance(1567152850, false, PinScreenBody())
}
