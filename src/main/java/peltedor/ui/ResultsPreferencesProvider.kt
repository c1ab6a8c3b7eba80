/*
 * Opens the app-private SharedPreferences file that holds image quiz results; repeated calls with
 * the same name return the same instance.
 */
package peltedor.ui

import android.content.Context
import android.content.SharedPreferences

class ResultsPreferencesProvider(private val context: Context) : Function0<SharedPreferences> {
    override fun invoke(): SharedPreferences {
        return context.getSharedPreferences(
            "stryly-image-quiz-results",
            Context.MODE_PRIVATE,
        )
    }
}
