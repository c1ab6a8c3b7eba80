/*
 * Handles two callbacks, chosen by slot. Slot 0 records the chosen Language on the country
 * selector view model and passes it, with the current country, to config.update. Any other slot
 * serialises a String-to-String map to JSON and navigates to the data route with that JSON.
 */
package countryselector

import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import app.models.Language
import navigation.NavHandle
import navigation.navigateTo
import routes.AppRoute

class LanguageSelectionLambda(
    private val target: Any?,
    private val slot: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (slot) {
            0 -> {
                val viewModel = target as CountrySelectorViewModel
                val language = value as Language
                // selectedLanguage is updated before config.update runs, so the flow already holds
                // the language that config receives together with the current country.
                viewModel.selectedLanguage.update { language }
                viewModel.config.update(viewModel.selectedCountry.value, language)
                return Unit
            }
            else -> {
                val navHandle = target as NavHandle
                val map = value as Map<String, String>
                // For example, mapOf("a" to "b") becomes {"a":"b"}, and that whole string is
                // passed as the route argument.
                val json = Json.encodeToString(MapSerializer(String.serializer(), String.serializer()), map)
                navHandle.navigateTo(AppRoute.Data(json))
                return Unit
            }
        }
    }
}
