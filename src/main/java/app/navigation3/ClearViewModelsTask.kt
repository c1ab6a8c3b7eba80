/*
 * A coroutine task, run from LaunchedEffect, that logs the current id list and then clears the
 * ViewModel stored under each id in the given ViewModelStore.
 */
package app.navigation3

import androidx.lifecycle.ViewModelStore

class ClearViewModelsTask(
    val selectedIds: androidx.compose.runtime.MutableState<List<String>>,
    val viewModelStore: ViewModelStore,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val logger = timber.log.Timber.Forest
        // Timber applies a tag only to the next log call, so the tag is set again before the error
        // log below.
        logger.tag("TPNavHost")
        logger.d("Ids to close viewModelScope " + selectedIds.value)
        val viewModelStore = this.viewModelStore
        for (key in selectedIds.value) {
            try {
                // An id with no stored ViewModel gives null and is skipped; a failing clear is
                // logged and the loop goes on to the remaining ids.
                viewModelStore[key]?.clear()
            } catch (ex: Throwable) {
                val errorLogger = timber.log.Timber.Forest
                errorLogger.tag("TPNavHost")
                errorLogger.e(ex)
            }
        }
    }
}
