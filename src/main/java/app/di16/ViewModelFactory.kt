/*
 * Koin factories for PushNotificationTracker and JaldeLiaModel. The model mixes scoped
 * dependencies with three values that the caller passes as parameters.
 */
package app.di16

import analytics4.PushNotificationTracker
import app.jaldelia.JaldeLiaModel
import app.pdp.state.CustomProductData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PushNotificationTrackerFactory : (Scope, ParametersHolder) -> PushNotificationTracker {

    override fun invoke(p1: Scope, p2: ParametersHolder) = PushNotificationTracker(p1.get(), p1.get())
}

internal object ViewModelFactory : (Scope, ParametersHolder) -> JaldeLiaModel {

    override fun invoke(p1: Scope, p2: ParametersHolder) =
        JaldeLiaModel(
            syncOperations = p1.get(),
            analytics = p1.get(),
            pageId = p2.elementAt(0, String::class),
            customUrl = p2.elementAt(1, String::class),
            selectedGift = p2.elementAt(2, CustomProductData::class),
            dispatcher = p1.get(),
            urlRouter = p1.get()
        )
}
