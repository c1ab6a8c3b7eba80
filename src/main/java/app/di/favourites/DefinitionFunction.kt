/*
 * Dispatches on kind. Kind 0 casts the scope to a Koin Scope and passes its b to CardType.valueOf.
 * Any other kind treats the arguments as a Composer and changed flags, and either draws a
 * full-size ConsentScreen or skips the group.
 */
package app.di.favourites

import app.cms.ui.ConsentScreen
import app.models.CardType
import androidx.compose.foundation.layout.fillMaxSize

class DefinitionFunction(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, params: Any?): Any? = when (kind) {
        0 -> {
            val s = scope as org.koin.core.scope.Scope
            CardType.valueOf(s.b)
        }
        else -> {
            val composer = scope as androidx.compose.runtime.Composer
            val changed = params as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                ConsentScreen(androidx.compose.ui.Modifier.fillMaxSize(), composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
