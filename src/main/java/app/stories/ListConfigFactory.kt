package app.stories

import android.content.Context

/**
 * Creates the list configuration with its visibility provider and refresh callback.
 */
class ListConfigFactory(
    private val context: Context,
    val manager: PeltedorManager,
): () -> ListConfig {
     /**
      * Each call returns a new ListConfig. Its visibility check and refresh read the manager when
      * they run.
      */
     override fun invoke(): ListConfig {
        return ListConfig().also {
            it.rectProvider = VisibleRectProvider(
               this.context,
                this.manager
            )

            it.refreshCallback = ListRefreshCallback(
                this.manager
            )
        }
    }
}
