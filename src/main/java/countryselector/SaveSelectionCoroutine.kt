/*
 * Suspending step that saves the chosen country and language as the user locale. When the country
 * code differs from the previously selected one, it first clears the CMS repository, resets the
 * tracker and removes the stored country and language.
 */
package countryselector

import kotlinx.coroutines.CoroutineScope
import app.models.Country
import app.models.Language
import app.models.UserLocale

class SaveSelectionCoroutine(
    private val country: Country,
    private val viewModel: CountrySelectorViewModel,
    private val language: Language,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val code = country.code
        val storage = viewModel.storage
        val current = viewModel.previouslySelected.value
        // A null previous selection compares as unequal, so the very first selection also runs the
        // clearing.
        if (code != current?.code) {
            // clear state
            viewModel.cmsRepository.clear()
            viewModel.tracker.reset()
            storage.clearCountry()
            storage.clearLanguage()
        }
        viewModel.localeSource.saveLocale(UserLocale(code, language.languageTag))
    }
}
