package app.stories

import android.content.Context
import com.fentavio.peltedor.PeltedorInit

/**
 * Creates the data manager for a Peltedor manager and wires its callbacks.
 */
class PeltedorManagerFactory(
    private val context: Context,
    private val manager: PeltedorManager
) : () -> PeltedorDataManager {
     /**
      * Each call builds a new data manager from the peltedorInit current at that moment. Later
      * changes reach it through setPeltedorInit.
      */
     override fun invoke(): PeltedorDataManager {
        return PeltedorDataManager(
            context = this.context,
            peltedorInit = manager.peltedorInit,
            analyticsTracker =  this.manager.analyticsTracker
        ).also {
            // The handlers are set before the instance is returned, so callers never receive it
            // unwired.
            it.groupLoadHandler = GroupLoadHandler(this.manager)
            it.groupItemsUpdater = GroupItemsUpdater(
                view = this.manager
            )
            it.errorOrCancelHandler = ErrorOrCancelHandler(
                this.manager,
                0
            )
        }
    }
}
