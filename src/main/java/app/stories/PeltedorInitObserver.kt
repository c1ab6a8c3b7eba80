/*
 * Property delegate that runs on each assignment of the manager's peltedorInit, pushing the
 * configuration to the manager's collaborators and starting the loads. It sets the product price
 * formatter and hands the init to the analytics tracker and the data manager. It then updates the
 * language and installs a DataUpdateRequestHandler as the config's onDataUpdate. Last, it requests
 * local and then remote data and refreshes the view.
 */
package app.stories

import android.content.Context
import com.fentavio.peltedor.PeltedorInit
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

class PeltedorInitObserver(
    value: PeltedorInit,
    val manager: PeltedorManager,
    private val context: Context
) : ObservableProperty<PeltedorInit>(value) {
    /**
     * Runs after the delegated property is assigned. A blank peltedorId stops all setup, fetching
     * and view updates.
     */
    override fun afterChange(property: KProperty<*>, oldValue: PeltedorInit, newValue: PeltedorInit) {
        SdkLogger.debug(
            "PeltedorInit: ${manager.peltedorInit.peltedorId}, labels: ${manager.peltedorInit.config.labels}, user data: ${manager.peltedorInit.config.userData.keys}, custom parameter: ${manager.peltedorInit.config.customParameter}"
        )

        if (manager.peltedorInit.peltedorId.isBlank()) return

        manager.peltedorInit.config.product.priceFormatter =
            CurrencyFormatter(context)

        manager.analyticsTracker.peltedorInit = manager.peltedorInit
        // Captured once, so the coroutine stores the value read now, even if peltedorInit is
        // reassigned before the coroutine runs.
        val peltedorInit = manager.peltedorInit
        manager.dataManager.scope.launch {
            manager.dataManager.setPeltedorInit(peltedorInit)
        }

        manager.languageManager.updateLanguage(manager.peltedorInit.config.language)

        manager.peltedorInit.config.onDataUpdate = DataUpdateRequestHandler(manager)

        // Local data is requested before the PeltedorData request.
        manager.fetchData(
            requestType = RequestType.PeltedorLocalData
        )

        manager.fetchData(
            requestType = RequestType.PeltedorData
        )
        manager.updateView(false)
    }
}
