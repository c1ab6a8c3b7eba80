/*
 * When invoked with a lifecycle holder, starts a homepage data fetch in the view model's scope and
 * returns a callback whose dispose does nothing.
 */
package app.homepage

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ui.effects.LifecycleCallback
import ui.effects.LifecycleHolder

class HomepageResumeEffect(val viewModel: HomePageViewModel): (LifecycleHolder) -> LifecycleCallback {
    override fun invoke(holder: LifecycleHolder): LifecycleCallback {
        // launch returns at once, so the callback is returned before the fetch finishes.
        viewModel.viewModelScope.launch {
            getHomepageData(viewModel.getContentUrl(), viewModel.apiConfig)
        }
        return NoOpLifecycleCallback()
    }
}
